// Stand-in for the "contact support" preference of the premium/ads helper SDK
// (com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference; R8 fields R and S are
// the two addresses). No registry serves that SDK. Written from the project's calls: it holds the
// support address and the address for premium users, which a click hands to ContactSupport.
package com.zipoapps.premiumhelper.ui.preferences.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class PremiumSupportPreference extends Preference {
    private String supportEmail;
    private String vipSupportEmail;

    public PremiumSupportPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getVipSupportEmail() {
        return vipSupportEmail;
    }

    public void setVipSupportEmail(String vipSupportEmail) {
        this.vipSupportEmail = vipSupportEmail;
    }
}
