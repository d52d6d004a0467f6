/*
 * Hosts a two-level navigation inside one FrameLayout: a root PlaylistOptionsFragment listing
 * options, and one of five song-list fragments opened from it. addChildFragment shows the root and
 * hides btnBack, while openOption swaps in a list, sets its title and shows btnBack. canGoBack
 * reports whether btnBack is visible, so that visibility is the only record of which level is on
 * screen. onViewCreated must bind all three views before addChildFragment runs, because it throws
 * while btnBack is null.
 */
package app.music.fragments;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment;
import app.listeners.DispatchClickListener;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.tabMusic.fragments.AllSongsFragment;
import com.ixronor.mkvvideoplayer.tabMusic.fragments.FavouritesFragment;
import com.ixronor.mkvvideoplayer.tabMusic.fragments.MostPlayedFragment;
import com.ixronor.mkvvideoplayer.tabMusic.fragments.NotPlayedFragment;
import com.ixronor.mkvvideoplayer.tabMusic.fragments.RecentlyAddedFragment;


public final class NestedFragmentHost extends BaseFragment {
    public LinearLayout btnBack;
    public FrameLayout frameLayout;
    public TextView tvOptionName;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    /**
     * Throws instead of returning null when called before onViewCreated has bound the container.
     */
    public final FrameLayout getFrameLayout() {
        FrameLayout frameLayout2 = this.frameLayout;
        if (frameLayout2 != null) {
            return frameLayout2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
        throw null;
    }

    @Override
    public final boolean canGoBack() {
        LinearLayout linearLayout = this.btnBack;
        if (linearLayout != null) {
            // Back is possible only while btnBack is VISIBLE.
            return linearLayout.getVisibility() == View.VISIBLE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnBack");
        throw null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_nested_host;
    }

    @Override
    public final void resetToRoot() {
        addChildFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.frameContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.frameLayout = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.btn_back);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.btnBack = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_option_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tvOptionName = (TextView) findViewById3;
        // Runs after btnBack is bound, because addChildFragment hides it.
        addChildFragment();
        LinearLayout linearLayout = this.btnBack;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new DispatchClickListener(this, 8));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnBack");
            throw null;
        }
    }

    public final void addChildFragment() {
        LinearLayout linearLayout = this.btnBack;
        if (linearLayout != null) {
            // GONE: the root level shows no back button.
            linearLayout.setVisibility(View.GONE);
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.getClass();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            int id = getFrameLayout().getId();
            PlaylistOptionsFragment optionsFragment = new PlaylistOptionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            bundle.putString("param2", "");
            optionsFragment.setArguments(bundle);
            // The new options fragment keeps a reference to this host in optionListener.
            optionsFragment.optionListener = this;
                        // replace removes whatever fragment the container held, so repeated calls
                        // never stack fragments in it.
                        transaction.replace(id, optionsFragment, null);
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnBack");
        throw null;
    }

    /**
     * A tapped option row: its list replaces the options in frameLayout, titled as the row, with back shown.
     */
    public final void openOption(int position, String title) {
        // position must be 0 to 4: 0 Favourites, 1 AllSongs, 2 RecentlyAdded, 3 MostPlayed, 4
        // NotPlayed. Any other value throws ArrayIndexOutOfBoundsException.
        Fragment[] lists = {new FavouritesFragment(), new AllSongsFragment(), new RecentlyAddedFragment(),
                new MostPlayedFragment(), new NotPlayedFragment()};
        // These fields are used without the checks found elsewhere, so this method must run only
        // after onViewCreated.
        this.tvOptionName.setText(title);
        this.btnBack.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(getFrameLayout().getId(), lists[position], null).commit();
    }

    /**
     * Sets the title from a string resource id. Any failure, including an unknown id or a call
     * before the view exists, is swallowed and leaves the title unchanged.
     */
    public final void setOptionName(int i) {
        try {
            TextView textView = this.tvOptionName;
            if (textView != null) {
                textView.setText(getString(i));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvOptionName");
            throw null;
        } catch (Throwable t) {
        }
    }
}
