/*
 * Main screen of the player. onCreate builds the drawer layout and its bound views, and then
 * starts the media or storage permission request. The MultiplePermissionsRequester callbacks drive
 * setup: a grant calls init, a denial shows a toast and asks again, and a permanent denial can
 * offer a dialog that opens system settings. init loads media and picks the bottom-navigation tabs
 * from saved preferences, and it runs once until onResume clears the initialized flag at
 * NixonUtils' request. onClick routes drawer items to activities, tabs or premium-helper actions.
 * Two receivers finish the activity on a "17" broadcast and relay phone-state events as three
 * other broadcasts.
 */
package com.ixronor.mkvvideoplayer.core;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.billing.RestorePurchases;
import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.ui.relaunch.OnRelaunchListener;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchCoordinator;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchResult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import binding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.permissions.DismissClickListener;
import com.zipoapps.permissions.OpenSettingsClickListener;
import com.zipoapps.premiumhelper.util.PremiumHelperUtils;

import java.util.Map;

import listeners.NavigationSelectedListener;
import app.ui.listeners.MultiClickListener;

import app.home.ActionButtonsFragment;
import app.home.HomeFragment;
import app.home.MainTabsFragment;
import app.home.ReceiverCompat;

import wrappers.BindingWrapper;

public final class MainActivity extends MediaBaseActivity implements View.OnClickListener, OnRelaunchListener {
    /**
     * Guards init, so onResume and onGranted can both call it without loading media or
     * re-selecting tabs twice.
     */
    public boolean initialized;
    /**
     * Set only in onCreate; getBinding throws if it is read earlier.
     */
    public MainBinding binding;
    public BindingWrapper bindingWrapper;

    /**
     * Used below Android 13 (API 33), where file access is granted through these storage
     * permissions.
     */
    public static final String[] PERMISSIONS_STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Used from Android 13 on, with separate image, video and audio permissions plus notification
     * posting.
     */
    public static final String[] PERMISSIONS_MEDIA = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
    /**
     * Built by the field initializer while the activity object is constructed, so it exists before
     * onCreate and onResume call hasPermissions on it.
     */
    public final MultiplePermissionsRequester permissionsRequester = initPermissionsRequester();

    private final MultiplePermissionsRequester initPermissionsRequester() {
        // The SDK level picks the array, e.g. on API 33 or later the four media permissions are
        // requested, otherwise the two storage ones.
        MultiplePermissionsRequester multiplePermissionsRequester = new MultiplePermissionsRequester(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_MEDIA : PERMISSIONS_STORAGE);
        // After a denial the user sees a toast and is asked again at once; the loop ends only on a
        // grant or a permanent denial.
        multiplePermissionsRequester.onDenied = (requester, result) -> {
            Intrinsics.checkNotNullParameter(requester, "requester");
            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
            Toast.makeText(MainActivity.this, "Permissions denied", Toast.LENGTH_SHORT).show();
            ((MultiplePermissionsRequester) requester).request();
            return Unit.INSTANCE;
        };
        // init keeps its own guard, so a grant arriving after onResume has already run init
        // changes nothing.
        multiplePermissionsRequester.onGranted = requester -> {
            Intrinsics.checkNotNullParameter(requester, "it");
            MainActivity.this.init();
            return Unit.INSTANCE;
        };
        // The dialog appears only when showSystemUI is true; otherwise a permanent denial returns
        // without any feedback.
        multiplePermissionsRequester.onPermanentlyDenied = (requester, permissions, showSystemUI) -> {
            MultiplePermissionsRequester multiplePermissionsRequester1 = (MultiplePermissionsRequester) requester;
            Intrinsics.checkNotNullParameter(multiplePermissionsRequester1, "requester");
            Intrinsics.checkNotNullParameter((Map) permissions, "<anonymous parameter 1>");
            if ((Boolean) showSystemUI) {
                // The same string resource is inserted twice, at both places where the message
                // names the app.
                String string = "For " + MainActivity.this.getString(2131886182) + " to play videos and songs, you need to grant STORAGE access permissions to it.\n\n"
                        + "ready to do that? Please allow file STORAGE permissions to " + MainActivity.this.getString(2131886182) + " in the settings";
                Intrinsics.checkNotNullParameter(string, "message");
                AlertDialog.Builder builder = new AlertDialog.Builder(multiplePermissionsRequester1.activity);
                builder.setTitle("Permissions are required");
                builder.setMessage(string);
                // The positive button hands off to OpenSettingsClickListener with the requester's
                // activity, and the negative button only dismisses the dialog.
                builder.setPositiveButton("Go to settings", new OpenSettingsClickListener(multiplePermissionsRequester1.activity));
                builder.setNegativeButton("Later", new DismissClickListener());
                builder.create().show();
            }
            return Unit.INSTANCE;
        };
        return multiplePermissionsRequester;
    }

    @Override
    public final void onRelaunchComplete(final RelaunchResult result) {
        // The result argument is ignored; request() is called only when hasPermissions() is false.
        if (!this.permissionsRequester.hasPermissions()) {
            // The outcome of request() arrives later through the onGranted, onDenied or
            // onPermanentlyDenied callbacks set in initPermissionsRequester.
            this.permissionsRequester.request();
        }
    }

    /**
     * Called once permissions are granted. It starts the media load, wires bottom navigation, and
     * shows the tabs the preferences allow.
     */
    public final void init() {
        if (initialized) {
            return;
        }
        // The media load starts before any tab fragment is shown.
        Loader.Companion.loadMedia(this);
        BottomNavigationView navigationView = (BottomNavigationView) getBinding().navigationView;
        navigationView.setOnNavigationItemSelectedListener(new NavigationSelectedListener(this, 0));
        Toast currentToast = MediaUtils.currentToast;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both tab switches default to true, so with no saved preferences the videos and audios
        // tabs are both shown.
        boolean videosActive = prefs.getBoolean(getString(2131886424), true);
        boolean audiosActive = prefs.getBoolean(getString(2131886418), true);
        // The saved tab is compared case-sensitively with "video", e.g. a stored "audio" or
        // "Video" makes isVideoAudio false and selects the audios tab.
        String sort = prefs.getString(getString(2131886416), "video");
        boolean isVideoAudio = StringsKt.equals(sort, "video", false);
        // With both tabs enabled, the bar stays visible and selecting an item goes through its
        // listener. With only one enabled, openTab is called directly and the bar is hidden. With
        // neither, no fragment is placed, although initialized is still set.
        if (videosActive && audiosActive) {
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.VISIBLE);
            if (isVideoAudio) {
                ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_videos);
            } else {
                ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_audios);
            }
        } else if (videosActive) {
            openTab(R.id.action_videos);
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.GONE);
        } else if (audiosActive) {
            openTab(R.id.action_audios);
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.GONE);
        }
        // Set last, so a call that returns early because it already ran never repeats the tab
        // set-up.
        initialized = true;
    }

    /**
     * Inflates the drawer layout and looks up every view the binding needs. A missing view throws
     * a NullPointerException that names its resource; otherwise the method wires the toolbar, menu
     * button and close receiver, and starts the permission request.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; the root is used as the DrawerLayout.
        View layoutInflaterInflate = getLayoutInflater().inflate(2131558436, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) layoutInflaterInflate;
        // Holds the id reported by the outer throw; it starts as main_content, and the nav check
        // may replace it.
        int i = R.id.main_content;
        View layoutMainContentInflate = ViewBindings.findChildViewById(layoutInflaterInflate, R.id.main_content);
        // Breaking out of this labelled block means main_content was found but the nav drawer view
        // was not, so control reaches the final throw with i set to R.id.nav.
        missingView:
        {
            if (layoutMainContentInflate != null) {
                // i2 follows the child currently checked inside main_content, so the inner throw
                // names the first one missing, e.g. if adsContainer is found but navigationView is
                // not, it reports navigationView.
                int i2 = R.id.adsContainer;
                PhShimmerBannerAdView phShimmerBannerAdView = (PhShimmerBannerAdView) ViewBindings.findChildViewById(layoutMainContentInflate, R.id.adsContainer);
                if (phShimmerBannerAdView != null) {
                    i2 = R.id.navigationView;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(layoutMainContentInflate, R.id.navigationView);
                    if (bottomNavigationView != null) {
                        i2 = R.id.openLeftMenu;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(layoutMainContentInflate, R.id.openLeftMenu);
                        if (imageView != null) {
                            i2 = R.id.placeholder;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(layoutMainContentInflate, R.id.placeholder);
                            if (frameLayout != null) {
                                i2 = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(layoutMainContentInflate, R.id.toolbar);
                                if (toolbar != null) {
                                    LinearLayout linearLayout = (LinearLayout) layoutMainContentInflate;
                                    MainBinding mainBinding = new MainBinding(bottomNavigationView, imageView, frameLayout, toolbar);
                                    int i3 = R.id.nav;
                                    if (((NavigationView) ViewBindings.findChildViewById(layoutInflaterInflate, R.id.nav)) != null) {
                                        // The same DrawerLayout goes in as both the root and the
                                        // drawer, which onClick and onBackPressed later read back
                                        // through getBindingWrapper().
                                        this.bindingWrapper = new BindingWrapper(drawerLayout, drawerLayout, mainBinding, 2);
                                        this.binding = (MainBinding) getBindingWrapper().content;
                                        setContentView((DrawerLayout) getBindingWrapper().root);
                                        setSupportActionBar((Toolbar) getBinding().toolbar);
                                        MainBinding binding = getBinding();
                                        ImageView openLeftMenu = (ImageView) binding.openLeftMenu;
                                        openLeftMenu.setOnClickListener(new MultiClickListener(this, 0));
                                        // SleepTimerTask broadcasts action "17" when the timer
                                        // fires, and this receiver then finishes the activity.
                                        IntentFilter closeIntentFilter = new IntentFilter("17");
                                        ReceiverCompat.registerReceiverCompat(this, closeReceiver, closeIntentFilter);
                                        getSharedPreferences("Files_Records", Context.MODE_PRIVATE);
                                        BottomNavigationView bottomNavigationView1 = (BottomNavigationView) getBinding().navigationView;
                                        // A null tint list leaves the navigation icons in their
                                        // own colours instead of a uniform tint.
                                        bottomNavigationView1.setItemIconTintList(null);
                                        // The premium offering that reports back through
                                        // onRelaunchComplete does not run here, so the permission
                                        // request starts now.
                                        onRelaunchComplete(null);
                                        return;
                                    }
                                    i = i3;
                                    break missingView;
                                }
                            }
                        }
                    }
                }
                // Reached when a child inside main_content is missing; the message names the id
                // held in i2.
                throw new NullPointerException("Missing required view with ID: ".concat(layoutMainContentInflate.getResources().getResourceName(i2)));
            }
        }
        // Reached when main_content itself or the nav drawer view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflaterInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // phoneStateReceiver is registered in onResume, and closeReceiver in onCreate.
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(closeReceiver);
    }

    @Override
    public final void onResume() {
        // Registered on each resume, so phone-state events reach this activity while it is in the
        // foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        ReceiverCompat.registerReceiverCompat(this, phoneStateReceiver, filter);
        super.onResume();
        // Settings ask for a new tab set-up when the enabled tabs change.
        if (NixonUtils.Companion.getShouldInitAgain()) {
            NixonUtils.Companion.setShouldInitAgain(false);
            initialized = false;
        }
        // Without permissions nothing is set up here, and setup waits for the requester's
        // onGranted callback.
        if (this.permissionsRequester.hasPermissions()) {
            init();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every comparison below; no action runs and only
        // the drawers close.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null
                || valueOf.intValue() != R.id.private_folder) {
            if (valueOf == null
                    || valueOf.intValue() != R.id.equalizer) {
                if (valueOf == null
                        || valueOf.intValue() != R.id.settings) {
                    if (valueOf == null
                            || valueOf.intValue() != R.id.rate) {
                        if (valueOf == null
                                || valueOf.intValue() != R.id.folder) {
                            if (valueOf == null
                                    || valueOf.intValue() != R.id.sleep_timer) {
                                if (valueOf == null
                                        || valueOf.intValue() != R.id.audios) {
                                    if (valueOf == null
                                            || valueOf.intValue() != R.id.videos) {
                                        if (valueOf == null
                                                || valueOf.intValue() != R.id.upgrade_to_pro) {
                                            if (valueOf == null
                                                    || valueOf.intValue() != R.id.interstitial) {
                                                if (valueOf != null
                                                        && valueOf.intValue() == R.id.restore) {
                                                    // Restores earlier purchases for this activity
                                                    // through the premium helper.
                                                    RestorePurchases.restore(this);
                                                } else if (valueOf != null
                                                        && valueOf.intValue() == R.id.btn_share_us) {
                                                    // The "me" tab's Share button: the app's store link through the share chooser.
                                                    Intent share = new Intent(Intent.ACTION_SEND);
                                                    // Plain text lets any app that shares text appear in
                                                    // the chooser.
                                                    share.setType("text/plain");
                                                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                                                    startActivity(Intent.createChooser(share, getString(R.string.label_share_app)));
                                                }
                                            } else {
                                                PremiumHelper.getInstance();
                                                // Shows the relaunch offer under the "main_screen"
                                                // placement.
                                                RelaunchCoordinator.show(this, "main_screen", -1);
                                            }
                                        } else {
                                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                            PremiumHelper.getInstance().rateHelper.showRateDialog(supportFragmentManager, -1, null, null);
                                        }
                                    } else {
                                        PremiumHelperUtils.openUrl(this, PremiumHelper.getInstance().configuration.get(Configuration.PRIVACY_POLICY_URL));
                                    }
                                } else {
                                    ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_audios);
                                }
                            } else {
                                ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(2131362395);
                            }
                        } else {
                            ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_folders);
                        }
                    } else {
                        startActivity(new Intent(this, LanguagesActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, SettingsActivity.class));
                }
            } else {
                Toast currentToast3 = MediaUtils.currentToast;
                MainActivity applicationContext = this;
                int align2 = 0;
                // Opens the equalizer with the activity as context and 0 as the second argument.
                MediaUtils.MediaHelpers.openEqualizer(applicationContext, align2);
            }
        } else {
            // The private folder is reached only through its authentication screen.
            startActivity(new Intent(this, PrivateAuthenticateActivity.class));
        }
        ((DrawerLayout) getBindingWrapper().drawer).closeDrawers();
    }

    /**
     * Back is handled in order: an open start drawer is closed first; then a BaseFragment in the
     * placeholder that reports canHandleBack gets the event; otherwise the default back behaviour
     * runs.
     */
    @Override
    public final void onBackPressed() {
        try {
            DrawerLayout drawerLayout = (DrawerLayout) getBindingWrapper().drawer;
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                DrawerLayout drawerLayout2 = (DrawerLayout) getBindingWrapper().drawer;
                // Throws IllegalArgumentException when there is no start drawer
                drawerLayout2.closeDrawer(GravityCompat.START);
                return;
            }
            Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.placeholder);
            if (fragmentById instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragmentById;
                if (baseFragment.canHandleBack()) {
                    baseFragment.onBackPress();
                    return;
                }
            }
            super.onBackPressed();
        } catch (Throwable unused2) {
            super.onBackPressed();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException before onCreate has set the wrapper, and the
     * return null after that call is never reached.
     */
    public final BindingWrapper getBindingWrapper() {
        BindingWrapper bindingWrapper =
                this.bindingWrapper;
        if (bindingWrapper != null) return bindingWrapper;
        Intrinsics.throwUninitializedPropertyAccessException("bindingWrapper");
        return null;
    }

    /**
     * Works like getBindingWrapper and throws if onCreate has not yet set the binding.
     */
    public final MainBinding getBinding() {
        MainBinding mainBinding =
                this.binding;
        if (mainBinding != null) return mainBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Replaces the placeholder's fragment for the given tab. The audios and videos tabs store
     * their name under the same preference that init reads, so that tab is chosen again next time;
     * the folders tab is not stored, and any other id does nothing.
     */
    public final void openTab(int i) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        switch (i) {
            case R.id.action_audios:
                SharedPreferences.Editor editorEdit = sharedPreferences.edit().putString(getString(2131886416), "audio");
                if (editorEdit != null) {
                    editorEdit.apply();
                }
                FragmentTransaction aVar = getSupportFragmentManager().beginTransaction();
                // replace removes whatever fragment the placeholder held, so only one tab fragment
                // exists at a time.
                aVar.replace(R.id.placeholder, new HomeFragment(), "audio");
                aVar.commit();
                break;
            case R.id.action_folders:
                FragmentTransaction aVar1 = getSupportFragmentManager().beginTransaction();
                aVar1.replace(R.id.placeholder, new ActionButtonsFragment(), "me");
                aVar1.commit();
                break;
            case R.id.action_videos:
                SharedPreferences.Editor editorEdit2 = sharedPreferences.edit().putString(getString(2131886416), "video");
                if (editorEdit2 != null) {
                    editorEdit2.apply();
                }
                FragmentTransaction aVar2 = getSupportFragmentManager().beginTransaction();
                aVar2.replace(R.id.placeholder, new MainTabsFragment(), "video");
                aVar2.commit();
                break;
        }
    }

    /**
     * Finishes the activity when an action "17" broadcast arrives; any failure while finishing is
     * swallowed.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try { finish(); } catch (Throwable th) { }
        }
    };

    /**
     * On each phone-state broadcast, shows a "received" toast and sends broadcasts "7", "2" and
     * "51" from this activity.
     */
    public final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            Toast currentToast = MediaUtils.currentToast;
            MediaUtils.MediaHelpers.showToast((MainActivity) MainActivity.this, "received");
            MainActivity thisActivity = (MainActivity) MainActivity.this;
            thisActivity.sendBroadcast(new Intent("7"));
            thisActivity.sendBroadcast(new Intent("2"));
            thisActivity.sendBroadcast(new Intent("51"));
        }
    };
}
