// Stand-in for the premium/ads helper SDK's "rate positive" coroutine block (R8 name
// com.zipoapps.premiumhelper.util.a0_2; the SDK code that creates it has no readable name here).
// No registry serves that SDK. Written from its callers (MultiClickListener kinds 7 and 8, which
// launch it with BuildersKt.launch when the user gave a good rating): it opens this app's page in
// the store so the user can rate it, and finishes without suspending.
package com.zipoapps.premiumhelper.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class a0_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** Whether the rating was asked for by the relaunch flow. */
    private final boolean fromRelaunch;
    private final FragmentActivity activity;

    public a0_2(boolean fromRelaunch, FragmentActivity activity, Continuation<?> completion) {
        this.fromRelaunch = fromRelaunch;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PremiumHelper", "no store app to rate in (relaunch=" + fromRelaunch + ")", e);
        }
        return Unit.INSTANCE;
    }
}
