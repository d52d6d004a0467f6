// Stand-in for the listener of the premium/ads helper SDK that an activity implements to hear that
// the premium offering it started has ended (R8 name S7.b_2, method b(S7.t_2)). No registry serves
// that SDK. Written from the project's calls.
package com.zipoapps.premiumhelper.ui.relaunch;

public interface OnRelaunchListener {
    void onRelaunchComplete(RelaunchResult result);
}
