// Stand-in for the stored state of the premium/ads helper SDK (PremiumHelper.preferences, R8 field
// D7.n_2.f). No registry serves that SDK. Written from the project's calls: it keeps the user's
// answer to the rate question, and it never holds a purchase (there is no billing in this SDK
// stand-in: nothing sets activePurchase), so hasActivePurchase() answers false.
package com.zipoapps.premiumhelper;

public final class Preferences {
    private volatile String rateAnswer;

    /**
     * Whether a purchase is active. No purchase can be made or restored through this stand-in, so
     * nothing here ever sets it: it stays false.
     */
    private volatile boolean activePurchase;

    public boolean hasActivePurchase() {
        return activePurchase;
    }

    /** Records the answer to the rate question ("positive" or "negative"); R8 name l(String). */
    public void setRateAnswer(String answer) {
        rateAnswer = answer;
    }
}
