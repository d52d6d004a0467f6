// Stand-in for the outcome of a premium offering in the premium/ads helper SDK (R8 name S7.t_2).
// No registry serves that SDK. In this stand-in an offering can only end without a purchase.
package com.zipoapps.premiumhelper.ui.relaunch;

public enum RelaunchResult {
    /** The offering ended without a purchase. */
    CLOSED
}
