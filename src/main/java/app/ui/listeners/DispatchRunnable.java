package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.common.util.BiConsumer;
import com.yandex.mobile.ads.impl.bh1;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.gd0;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.wg1;
import com.yandex.mobile.ads.impl.yv;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashSet;

import app.filemenu.AuthResultCallback;
import data.Payload;

/**
 * A single Runnable shared by several posting sites. kind selects the branch, and the three slots
 * are cast to that branch's types. A kind posted with its arguments in the wrong order fails with
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object result, Object callback, Object scope, int i) {
        this.kind = i;
        this.first = result;
        this.second = callback;
        this.third = scope;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // RewardedAdLoader.onAdFailedToLoad posts this branch with (dialog, activity,
            // callback). It hides the dialog and shows a Toast, so it has to run on the UI thread.
            case 0:
                ProgressDialog progressDialog = (ProgressDialog) this.first;
                Activity activity = (Activity) this.second;
                AuthResultCallback authResultCallback = (AuthResultCallback) this.third;
                progressDialog.hide();
                // 1 is Toast.LENGTH_LONG, the same text and length RewardedAdCallback uses when
                // showing fails.
                Toast.makeText(activity, "Failed to load rewarded ad.", 1).show();
                authResultCallback.invoke(Boolean.FALSE);
                return;
            case 1:
                ((BiConsumer) this.first).accept((String) this.second, (Payload) this.third);
                return;
            case 2:
                e40.b((HashSet) this.first, (VideoAd) this.second, (InstreamAdPlayerError) this.third);
                return;
            case 3:
                wg1 lastArgument = (wg1) this.third;
                gd0.b((gd0) this.first, (bh1) this.second, (wg1) lastArgument);
                return;
            // Every kind other than 0 to 3 ends up here.
            default:
                sf1.a_2 owner = (sf1.a_2) this.first;
                cn content = (cn) this.third;
                sf1.a_2.c(owner, (yv) this.second, (cn) content);
                return;
        }
    }
}
