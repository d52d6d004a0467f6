/*
 * Hosts the video tabs screen: a ViewPager of three child fragments linked to a TabLayout, a
 * toolbar options menu, and a button that toggles list and grid display. viewPager is set only in
 * onViewCreated, which must run before anything reads it. The toggle is delegated to
 * ActionClickListener kind 0, which rewrites the same preference that onViewCreated reads to
 * choose the starting icon. onCreateOptionsMenu inflates the menu, onPrepareOptionsMenu trims the
 * premium entry, and onOptionsItemSelected dispatches by item id.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;
import app.dialogs.VideoBindingFragment;
import app.ui.listeners.TabPagerAdapter;
import app.ui.video.AllFoldersFragment;
import app.ui.video.VideoListFragment;
import app.ui.video.VideoPlaylistsFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixronor.mkvvideoplayer.core.Loader;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SettingsDialog;
import com.ixronor.mkvvideoplayer.models.ModelFrag;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchCoordinator;

import java.util.ArrayList;


public final class MainTabsFragment extends BaseFragment
{
    /**
     * Assigned only in onViewCreated; reads before then hit the uninitialized-property checks and
     * throw.
     */
    public ViewPager viewPager;
    
    @Override
    public final int getLayoutId() {
        // Enabling menus is a side effect of this getter; without setHasOptionsMenu(true) the
        // framework does not call this fragment's menu callbacks.
        this.setHasOptionsMenu(true);
        return 2131558536;
    }
    
    @SuppressLint({ "RestrictedApi" })
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(2131623947, menu);
        try {
            // setOptionalIconsVisible is a restricted MenuBuilder API, hence the lint suppression;
            // it shows icons on overflow items, and any failure just leaves them without icons.
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder)menu).setOptionalIconsVisible(true);
            }
        }
        catch (final Throwable t) {}
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every Exception from an action is swallowed, and true is returned for every id,
        // including unmatched ones, so the event is always reported as handled.
        try {
            switch (menuItem.getItemId()) {
                case 2131362378: {
                    new VideoBindingFragment().show(this.getParentFragmentManager(), null);
                    break;
                }
                case 2131362384: {
                    // Starts a library scan, then confirms it with a toast.
                    Loader.Companion.scanLibrary(this.getContext());
                    MediaUtils.MediaHelpers.showToast(this.getContext(), this.getString(2131886636));
                    break;
                }
                case 2131362385: {
                    final Context context = this.getContext();
                    Activity activity;
                    // The upgrade screen needs an Activity; when the context is null or not an
                    // Activity, the item does nothing.
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                    }
                    else {
                        activity = null;
                    }
                    if (activity != null) {
                        PremiumHelper.getInstance();
                        RelaunchCoordinator.show(activity, "video_tab", -1);
                    }
                    break;
                }
                case 2131362387: {
                    // Unlike the other launches, this uses requireContext, which throws
                    // IllegalStateException when detached; the catch below absorbs it.
                    this.requireContext().startActivity(new Intent(this.requireContext(), SearchActivity.class));
                    break;
                }
                case 2131362392: {
                    final Context context2 = this.getContext();
                    if (context2 != null) {
                        context2.startActivity(new Intent(context2, SettingsActivity.class));
                    }
                    break;
                }
                case 2131362388: {
                    final Context context3 = this.getContext();
                    if (context3 != null) {
                        context3.startActivity(new Intent(context3, PrivateAuthenticateActivity.class));
                    }
                    break;
                }
                case 2131362381: {
                    final Context context4 = this.getContext();
                    if (context4 != null) {
                        context4.startActivity(new Intent(context4, CustomPlayerActivity.class));
                    }
                    break;
                }
                case 2131362394: {
                    // The dialog receives both the activity and that activity's WindowManager.
                    final FragmentActivity fragmentActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                    final WindowManager windowManager = this.requireActivity().getWindowManager();
                    new SettingsDialog(fragmentActivity, windowManager).show();
                    break;
                }
                default:
                    break;
            }
        }
        catch (final Exception ex) {}
        return true;
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Removes the same item id handled by the relaunch case above, so premium users never see
        // that entry.
        if (PremiumHelper.isPremium()) {
            menu.removeItem(2131362385);
        }
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final View viewById = view.findViewById(2131362946);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.viewPager = (ViewPager)viewById;
        final View viewById2 = view.findViewById(2131362804);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        final TabLayout tabLayout = (TabLayout)viewById2;
        final ViewPager viewPager = this.viewPager;
        // This cannot be null here, since the findViewById result was null-checked before
        // assignment; the throw only keeps the uninitialized-property contract.
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // The tabs are linked before the adapter is set; TabLayout repopulates its tabs when the
        // pager's adapter changes, so all three still appear.
        tabLayout.setupWithViewPager(viewPager);
        // Insertion fixes the tab order: folders, video list, playlists. Each ModelFrag pairs a
        // title string, an icon and the page fragment.
        final ArrayList<ModelFrag> list = new ArrayList<ModelFrag>();
        final String string = this.getString(2131886389);
        final AllFoldersFragment fragment = new AllFoldersFragment();
        final Bundle arguments = new Bundle();
        // The folder and video list fragments get empty param1 and param2 arguments; the playlists
        // fragment gets no arguments bundle.
        arguments.putString("param1", "");
        arguments.putString("param2", "");
        fragment.setArguments(arguments);
        list.add(new ModelFrag(string, 2131231162, fragment));
        final String string2 = this.getString(2131886724);
        final VideoListFragment fragment2 = new VideoListFragment();
        final Bundle arguments2 = new Bundle();
        arguments2.putString("param1", "");
        arguments2.putString("param2", "");
        fragment2.setArguments(arguments2);
        list.add(new ModelFrag(string2, 2131231259, fragment2));
        final String string3 = this.getString(2131886617);
        final VideoPlaylistsFragment fragment3 = new VideoPlaylistsFragment();
        list.add(new ModelFrag(string3, 2131231219, fragment3));
        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(childFragmentManager, 0);
        // Items are assigned before setAdapter, so the pager sees all three pages when it first
        // queries the adapter.
        pagerAdapter.items = list;
        final ViewPager viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager2.setAdapter(pagerAdapter);
        // Passes the root view so the toggle can later find and swap this same icon.
        view.findViewById(2131362031).setOnClickListener(new ActionClickListener(0, this, view));
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The starting icon follows the saved mode, matching what ActionClickListener sets after a
        // toggle: not list view gives 2131231170, list view gives 2131231183.
        if (!MediaUtils.MediaHelpers.isListView(context)) {
            ((ImageView)view.findViewById(2131362031)).setImageResource(2131231170);
        }
        else {
            ((ImageView)view.findViewById(2131362031)).setImageResource(2131231183);
        }
    }
}
