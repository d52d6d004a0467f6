// Stand-in for com.facebook.ads.AudienceNetworkActivity (Facebook Audience Network; no registry
// serves it here). The project only tests whether an activity is one; no such ad is ever shown.
package com.facebook.ads;

import android.app.Activity;

public final class AudienceNetworkActivity extends Activity {
}
