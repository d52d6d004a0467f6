// Stand-in for the "Later" button handler of the premium/ads helper SDK's permission dialog (R8
// name C7.d_2). No registry serves that SDK. It closes the dialog.
package com.zipoapps.permissions;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
