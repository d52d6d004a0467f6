/*
 * Decides each time the screen resumes whether the private folder's lock screen can open. onCreate
 * builds the layout into an AdComponentBuilder that holds a back arrow and three rows, and gives
 * three of the binding's views click listeners built with this activity. onResume goes straight to
 * NowAuthenticateActivity and finishes for a premium user or one whose stored "private_permission"
 * time is later than now. Otherwise a connected mobile or Wi-Fi network makes the binding's
 * listener view visible, and the screen stays. With no connection it also goes on to
 * NowAuthenticateActivity.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.ClickDispatcher;

import com.zipoapps.premiumhelper.PremiumHelper;

import app.ui.binding.AdComponentBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.zipoapps.ads.PhShimmerBannerAdView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PrivateAuthenticateActivity extends MediaBaseActivity {
    /**
     * Null until onCreate finds every view; read it through getBinding, which throws when it is
     * unset.
     */
    public AdComponentBuilder binding;
    public static final int initialIndex = 0;

    public final AdComponentBuilder getBinding() {
        AdComponentBuilder binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.private_auth_layout, null, false);
        // id always holds the view being looked up, so the exception at the end names the missing
        // one. For example, a layout without ll_limit fails with that name.
        int id = R.id.ad_view;
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.ad_view)) != null) {
            id = R.id.back_arrow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_arrow);
            if (imageView != null) {
                id = R.id.continue_btn;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.continue_btn);
                if (linearLayout != null) {
                    id = R.id.get_premium;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.get_premium);
                    if (linearLayout2 != null) {
                        id = R.id.ll_limit;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_limit);
                        if (linearLayout3 != null) {
                            // The root is cast to ConstraintLayout and stored together with the
                            // four child views found above.
                            this.binding = new AdComponentBuilder((ConstraintLayout) view, imageView, linearLayout, linearLayout2, linearLayout3);
                            setContentView((ConstraintLayout) getBinding().owner);

                            AdComponentBuilder binding = getBinding();
                            ActionClickListener actionClickListener = new ActionClickListener(this, 4);
                            ((ImageView) binding.request).setOnClickListener(actionClickListener);

                            AdComponentBuilder binding2 = getBinding();
                            MenuClickListener menuClickListener = new MenuClickListener(this, 4);
                            ((LinearLayout) binding2.session).setOnClickListener(menuClickListener);

                            AdComponentBuilder binding3 = getBinding();
                            ClickDispatcher clickDispatcher = new ClickDispatcher(this, 5);
                            ((LinearLayout) binding3.dataSource).setOnClickListener(clickDispatcher);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Toast currentToast = MediaUtils.currentToast;
        // When there are no preferences, onResume returns without navigating, so the screen stays
        // as onCreate built it.
        SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(this);
        if (preferences == null) {
            return;
        }
        // Compared as epoch milliseconds with the current time. A missing key gives -1, which is
        // never later than now. A stored value of now plus 60000 sends the user straight on for
        // the next minute.
        long permissionUntil = preferences.getLong("private_permission", -1L);
        long currentTimeMillis = System.currentTimeMillis();

        if (!PremiumHelper.isPremium() && permissionUntil <= currentTimeMillis) {
            // "connectivity" is Context.CONNECTIVITY_SERVICE. The network types 0 and 1 below are
            // ConnectivityManager.TYPE_MOBILE and TYPE_WIFI, and each state stays null when its
            // manager or info is missing.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo mobileInfo;
            NetworkInfo.State mobileState;
            if (connectivityManager != null && (mobileInfo = connectivityManager.getNetworkInfo(0)) != null) {
                mobileState = mobileInfo.getState();
            } else {
                mobileState = null;
            }
            NetworkInfo.State connected = NetworkInfo.State.CONNECTED;
            NetworkInfo.State wifiState = null;
            if (connectivityManager != null) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
                if (wifiInfo != null) {
                    wifiState = wifiInfo.getState();
                }
            }
            // Only CONNECTED counts. CONNECTING, DISCONNECTED or null on both networks falls
            // through to the redirect below. The early return keeps this screen open and does not
            // start NowAuthenticateActivity.
            if (mobileState == connected || wifiState == connected) {
                ((LinearLayout) getBinding().listener).setVisibility(View.VISIBLE);
                return;
            }
        }

        // Reached for premium users, for a stored time later than now, or when no network is
        // connected.
        Intent intent = new Intent(this, (Class<?>) NowAuthenticateActivity.class);
        startActivity(intent);
        finish();
    }
}
