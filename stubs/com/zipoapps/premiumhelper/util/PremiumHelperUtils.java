// Stand-in for the URL helper of the premium/ads helper SDK (R8 name
// com.zipoapps.premiumhelper.util.Z_2, method m(activity, url)). No registry serves that SDK.
// Written from the project's calls: it opens the URL in a browser, and an empty URL opens nothing.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public final class PremiumHelperUtils {
    private PremiumHelperUtils() {
    }

    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            Log.w("PremiumHelper", "openUrl(): no URL configured");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("PremiumHelper", "openUrl(): no app to open " + url, e);
        }
    }
}
