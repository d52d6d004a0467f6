// Stand-in for com.google.android.gms.ads.AdActivity (Google Mobile Ads; not served by any registry
// here). The project only tests whether an activity is one; no ad activity is ever started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
