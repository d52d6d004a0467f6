// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads; not served by any
// registry here): the error of an ad load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
