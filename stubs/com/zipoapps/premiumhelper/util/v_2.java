// Stand-in for the purchase helper of the premium/ads helper SDK that an R8-merged click handler
// (NetworkUrlDialogListener, default kind) hands to u_2 (R8 name com.zipoapps.premiumhelper.util.v_2;
// the code names no readable class for it). No registry serves that SDK. The project only casts to
// it; with no billing here it has nothing to offer.
package com.zipoapps.premiumhelper.util;

public final class v_2 {
}
