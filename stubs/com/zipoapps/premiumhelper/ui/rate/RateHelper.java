// Stand-in for the rate-us flow of the premium/ads helper SDK (PremiumHelper.rateHelper). No
// registry serves that SDK. Written from the project's calls: this stand-in has no rate screen,
// so the flow shows nothing and tells the listener so.
package com.zipoapps.premiumhelper.ui.rate;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

public final class RateHelper {

    /** Which rate UI the flow showed. */
    public enum ReviewUiShown { NONE, DIALOG, IN_APP_REVIEW }

    /** Told when the rate flow has ended. */
    public interface OnRateFlowCompleteListener {
        void onRateFlowComplete(ReviewUiShown reviewUiShown);
    }

    /**
     * Runs the rate flow from source (may be null) with the dialog theme (-1 for the default). No
     * rate UI exists here, so nothing is shown; the listener (may be null) hears NONE on the main
     * thread.
     */
    public void showRateDialog(FragmentManager fragmentManager, int theme, String source,
            OnRateFlowCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRateFlowComplete(ReviewUiShown.NONE));
        }
    }
}
