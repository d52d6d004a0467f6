// Stand-in for com.safedk.android.utils.Logger (SafeDK; no registry serves it here). Only what the
// project calls: d(message), written to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
