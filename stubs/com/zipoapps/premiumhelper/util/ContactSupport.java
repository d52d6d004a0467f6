// Stand-in for the contact-support helper of the premium/ads helper SDK (R8 name
// com.zipoapps.premiumhelper.util.J, method e(activity, email, vipEmail)). No registry serves that
// SDK. Written from the project's calls: it opens the user's mail app addressed to the support
// address; premium users would write to the VIP address, and there are none in this stand-in.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zipoapps.premiumhelper.PremiumHelper;

public final class ContactSupport {
    private ContactSupport() {
    }

    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String address = PremiumHelper.isPremium() && !TextUtils.isEmpty(vipEmail) ? vipEmail : email;
        if (TextUtils.isEmpty(address)) {
            Log.w("PremiumHelper", "sendEmail(): no support address");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PremiumHelper", "sendEmail(): no mail app", e);
        }
    }
}
