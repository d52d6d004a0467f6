// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (AppLovin SDK; no registry serves it
// here). The project only tests whether an activity is one; no AppLovin ad is ever shown.
package com.applovin.adview;

import android.app.Activity;

public final class AppLovinFullscreenActivity extends Activity {
}
