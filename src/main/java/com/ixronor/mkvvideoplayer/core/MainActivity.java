package com.ixronor.mkvvideoplayer.core;

import D7.n_2;

import S7.t_2;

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

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment;

import binding.MainBinding;

import c8.y_2;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.premiumhelper.util.Z_2;

import java.util.Map;

import listeners.NavigationSelectedListener;
import listeners.ViewClickListener;

import app.home.ActionButtonsFragment;
import app.home.HomeFragment;
import app.home.MainTabsFragment;
import app.home.ReceiverCompat;

import wrappers.BindingWrapper;

/**
 * Hosts the drawer, the bottom navigation and the tab fragments. Media loading and tab setup wait
 * in init until the permission requester reports success.
 */
public final class MainActivity extends MediaBaseActivity implements View.OnClickListener, S7.b_2 {
    public boolean initialized;
    public MainBinding binding;
    public BindingWrapper bindingWrapper;

    /**
     * Requested below API 33. From 33 on, PERMISSIONS_MEDIA is used instead, which also adds
     * POST_NOTIFICATIONS.
     */
    public static final String[] PERMISSIONS_STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] PERMISSIONS_MEDIA = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.POST_NOTIFICATIONS"};
    /**
     * Built in a field initializer, so it exists before onCreate, onResume or b read it.
     */
    public final MultiplePermissionsRequester permissionsRequester = initPermissionsRequester();

    private final MultiplePermissionsRequester initPermissionsRequester() {
        MultiplePermissionsRequester multiplePermissionsRequester = new MultiplePermissionsRequester(this, Build.VERSION.SDK_INT >= 33 ? PERMISSIONS_MEDIA : PERMISSIONS_STORAGE);
        // Shows a toast and calls i() on the same requester again, so a denial leads straight back
        // into the requester.
        multiplePermissionsRequester.f = (requester, result) -> {
            q8.l_2.f(requester, "requester");
            q8.l_2.f(result, "<anonymous parameter 1>");
            Toast.makeText(MainActivity.this, "Permissions denied", 0).show();
            ((MultiplePermissionsRequester) requester).i();
            return y_2.a;
        };
        // Can fire while onResume also calls init; the initialized guard in init keeps the second
        // call from doing anything.
        multiplePermissionsRequester.e = requester -> {
            q8.l_2.f(requester, "it");
            MainActivity.this.init();
            return y_2.a;
        };
        // The dialog appears only when the third argument is true; otherwise this callback does
        // nothing.
        multiplePermissionsRequester.g = (requester, permissions, showSystemUI) -> {
            MultiplePermissionsRequester multiplePermissionsRequester1 = (MultiplePermissionsRequester) requester;
            q8.l_2.f(multiplePermissionsRequester1, "requester");
            q8.l_2.f((Map) permissions, "<anonymous parameter 1>");
            if ((Boolean) showSystemUI) {
                String string = "For " + MainActivity.this.getString(2131886182) + " to play videos and songs, you need to grant STORAGE access permissions to it.\n\n"
                        + "ready to do that? Please allow file STORAGE permissions to " + MainActivity.this.getString(2131886182) + " in the settings";
                q8.l_2.f(string, "message");
                androidx.appcompat.app.j_2.a_2 builder = new androidx.appcompat.app.j_2.a_2(multiplePermissionsRequester1.c);
                builder.setTitle("Permissions are required");
                builder.a.f = string;
                builder.b("Go to settings", new C7.c_2(multiplePermissionsRequester1.c));
                builder.a("Later", new C7.d_2());
                builder.create().show();
            }
            return y_2.a;
        };
        return multiplePermissionsRequester;
    }

    @Override
    public final void b(final t_2 result) {
        // The result argument is ignored; i() is called only when h() is false.
        if (!this.permissionsRequester.h()) {
            this.permissionsRequester.i();
        }
    }

    /**
     * Runs at most once per activity instance. initialized is set only at the end, so an exception
     * in loadMedia lets a later call try again.
     */
    public final void init() {
        if (initialized) {
            return;
        }
        Loader.Companion.loadMedia(this);
        BottomNavigationView navigationView = (BottomNavigationView) getBinding().navigationView;
        // Attached before the setSelectedItemId calls below, so those selections go through this
        // listener.
        navigationView.setOnNavigationItemSelectedListener(new NavigationSelectedListener(this, 0));
        Toast currentToast = MediaUtils.currentToast;
        SharedPreferences prefs = getSharedPreferences(androidx.preference.j_2.a(this), 0);
        boolean videosActive = prefs.getBoolean(getString(2131886424), true);
        boolean audiosActive = prefs.getBoolean(getString(2131886418), true);
        String sort = prefs.getString(getString(2131886416), "video");
        boolean isVideoAudio = B9.l_2.S(sort, "video", false);
        // Both tabs enabled: show the bar and reselect the last saved tab. Only one enabled: open
        // it directly and hide the bar. Neither: no tab opens, yet initialized still becomes true.
        if (videosActive && audiosActive) {
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.VISIBLE);
            if (isVideoAudio) {
                ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_videos);
            } else {
                ((BottomNavigationView) getBinding().navigationView).setSelectedItemId(R.id.action_audios);
            }
        } else if (videosActive) {
            // openTab also writes "video" back to the sort preference read above.
            openTab(R.id.action_videos);
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.GONE);
        } else if (audiosActive) {
            openTab(R.id.action_audios);
            ((BottomNavigationView) getBinding().navigationView).setVisibility(View.GONE);
        }
        initialized = true;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound by hand. Before each lookup, i2 is set to that view's ID, so the
        // exception names the first view that is missing.
        View layoutInflaterInflate = getLayoutInflater().inflate(2131558436, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) layoutInflaterInflate;
        int i = R.id.main_content;
        View layoutMainContentInflate = p5.a_2.g(R.id.main_content, layoutInflaterInflate);
        // Breaking out with i set to the nav ID skips the inner throw. The outer throw then
        // reports the ID using the root view's resources.
        missingView:
        {
            if (layoutMainContentInflate != null) {
                int i2 = R.id.adsContainer;
                PhShimmerBannerAdView phShimmerBannerAdView = (PhShimmerBannerAdView) p5.a_2.g(R.id.adsContainer, layoutMainContentInflate);
                if (phShimmerBannerAdView != null) {
                    i2 = R.id.navigationView;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) p5.a_2.g(R.id.navigationView, layoutMainContentInflate);
                    if (bottomNavigationView != null) {
                        i2 = R.id.openLeftMenu;
                        ImageView imageView = (ImageView) p5.a_2.g(R.id.openLeftMenu, layoutMainContentInflate);
                        if (imageView != null) {
                            i2 = R.id.placeholder;
                            FrameLayout frameLayout = (FrameLayout) p5.a_2.g(R.id.placeholder, layoutMainContentInflate);
                            if (frameLayout != null) {
                                i2 = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) p5.a_2.g(R.id.toolbar, layoutMainContentInflate);
                                if (toolbar != null) {
                                    LinearLayout linearLayout = (LinearLayout) layoutMainContentInflate;
                                    MainBinding mainBinding = new MainBinding(bottomNavigationView, imageView, frameLayout, toolbar);
                                    int i3 = R.id.nav;
                                    if (((NavigationView) p5.a_2.g(R.id.nav, layoutInflaterInflate)) != null) {
                                        // Must be set before the getBinding and getBindingWrapper
                                        // calls that follow; before this point both getters return
                                        // null.
                                        this.bindingWrapper = new BindingWrapper(drawerLayout, drawerLayout, mainBinding, 2);
                                        this.binding = (MainBinding) getBindingWrapper().content;
                                        setContentView((DrawerLayout) getBindingWrapper().root);
                                        setSupportActionBar((Toolbar) getBinding().toolbar);
                                        MainBinding binding = getBinding();
                                        ImageView openLeftMenu = (ImageView) binding.openLeftMenu;
                                        openLeftMenu.setOnClickListener(new ViewClickListener(this, 0));
                                        // SleepTimerTask also broadcasts action "17" when it
                                        // finishes, so the end of the sleep timer closes this
                                        // activity.
                                        IntentFilter closeIntentFilter = new IntentFilter("17");
                                        ReceiverCompat.register(this, closeReceiver, closeIntentFilter);
                                        getSharedPreferences("Files_Records", 0);
                                        BottomNavigationView bottomNavigationView1 = (BottomNavigationView) getBinding().navigationView;
                                        // A null tint list leaves the menu icons in their own
                                        // colors instead of a single tint.
                                        bottomNavigationView1.setItemIconTintList(null);
                                        return;
                                    }
                                    i = i3;
                                    break missingView;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(layoutMainContentInflate.getResources().getResourceName(i2)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflaterInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // closeReceiver was registered in onCreate and phoneStateReceiver in onResume.
        unregisterReceiver(phoneStateReceiver);
        unregisterReceiver(closeReceiver);
    }

    @Override
    public final void onResume() {
        // The phone-state receiver is registered on every resume, before super.onResume.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        ReceiverCompat.register(this, phoneStateReceiver, filter);
        super.onResume();
        // Calling init whenever h() is true lets loading start on the first resume that follows a
        // grant; init's guard makes later resumes no-ops.
        if (this.permissionsRequester.h()) {
            init();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is treated like an unknown ID: no branch runs, but the final drawer call
        // still does.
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
                                                    D7.k_2.a_2.a(this);
                                                }
                                            } else {
                                                n_2.z.getClass();
                                                n_2.a_2.a();
                                                S7.c_2.h.getClass();
                                                S7.c_2.a_2.a(this, "main_screen", -1);
                                            }
                                        } else {
                                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                                            q8.l_2.e(supportFragmentManager, "getSupportFragmentManager(...)");
                                            n_2.z.getClass();
                                            n_2.a_2.a().m.f(supportFragmentManager, -1, null, null);
                                        }
                                    } else {
                                        n_2.z.getClass();
                                        Z_2.m(this, n_2.a_2.a().g.h(F7.b_2.B));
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
                Context applicationContext = this;
                int align2 = 0;
                MediaUtils.MediaHelpers.openEqualizer(applicationContext, align2);
            }
        } else {
            startActivity(new Intent(this, PrivateAuthenticateActivity.class));
        }
        ((DrawerLayout) getBindingWrapper().drawer).c(false);
    }

    /**
     * The order is: an open drawer takes the back press first, then the current fragment if it can
     * handle it, then the default behavior.
     */
    @Override
    public final void onBackPressed() {
        try {
            DrawerLayout drawerLayout = (DrawerLayout) getBindingWrapper().drawer;
            View drawer = drawerLayout.d(8388611);
            if (drawer != null ? DrawerLayout.l(drawer) : false) {
                DrawerLayout drawerLayout2 = (DrawerLayout) getBindingWrapper().drawer;
                View gravity = drawerLayout2.d(8388611);
                if (gravity == null) {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                }
                drawerLayout2.b(gravity);
                return;
            }
            Fragment fragmentById = getSupportFragmentManager().B(R.id.placeholder);
            if (fragmentById instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragmentById;
                if (baseFragment.canHandleBack()) {
                    baseFragment.handleBack();
                    return;
                }
            }
            super.onBackPressed();
        } catch (Throwable unused2) {
            super.onBackPressed();
        }
    }

    /**
     * Callers dereference the result directly, so this is only usable after onCreate has set the
     * field.
     */
    public final BindingWrapper getBindingWrapper() {
        BindingWrapper bindingWrapper =
                this.bindingWrapper;
        if (bindingWrapper != null) return bindingWrapper;
        q8.l_2.m("bindingWrapper");
        return null;
    }

    /**
     * Same rule as getBindingWrapper: valid only after onCreate.
     */
    public final MainBinding getBinding() {
        MainBinding mainBinding =
                this.binding;
        if (mainBinding != null) return mainBinding;
        q8.l_2.m("binding");
        return null;
    }

    /**
     * The audio and video tabs save their choice to the sort preference that init reads; the
     * folders tab does not. Any other ID does nothing.
     */
    public final void openTab(int i) {
        SharedPreferences sharedPreferences = getSharedPreferences(androidx.preference.j_2.a(this), 0);
        switch (i) {
            case R.id.action_audios:
                SharedPreferences.Editor editorEdit = sharedPreferences.edit().putString(getString(2131886416), "audio");
                if (editorEdit != null) {
                    editorEdit.apply();
                }
                androidx.fragment.app.a_2 aVar = new androidx.fragment.app.a_2(getSupportFragmentManager());
                aVar.e("audio", R.id.placeholder, new HomeFragment());
                aVar.g(false);
                break;
            case R.id.action_folders:
                androidx.fragment.app.a_2 aVar1 = new androidx.fragment.app.a_2(getSupportFragmentManager());
                aVar1.e("me", R.id.placeholder, new ActionButtonsFragment());
                aVar1.g(false);
                break;
            case R.id.action_videos:
                SharedPreferences.Editor editorEdit2 = sharedPreferences.edit().putString(getString(2131886416), "video");
                if (editorEdit2 != null) {
                    editorEdit2.apply();
                }
                androidx.fragment.app.a_2 aVar2 = new androidx.fragment.app.a_2(getSupportFragmentManager());
                aVar2.e("video", R.id.placeholder, new MainTabsFragment());
                aVar2.g(false);
                break;
        }
    }

    /**
     * Triggered by action "17". Any error from finish is discarded.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try { finish(); } catch (Throwable th) { }
        }
    };

    /**
     * Any PHONE_STATE broadcast shows a toast and then sends actions "7", "2" and "51", in that
     * order.
     */
    public final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            q8.l_2.f(context, "context");
            q8.l_2.f(intent, "intent");

            Toast currentToast = MediaUtils.currentToast;
            MediaUtils.MediaHelpers.showToast((MainActivity) MainActivity.this, "received");
            MainActivity thisActivity = (MainActivity) MainActivity.this;
            thisActivity.sendBroadcast(new Intent("7"));
            thisActivity.sendBroadcast(new Intent("2"));
            thisActivity.sendBroadcast(new Intent("51"));
        }
    };
}
