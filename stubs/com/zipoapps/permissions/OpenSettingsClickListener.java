// Stand-in for the "Go to settings" button handler of the premium/ads helper SDK's permission
// dialog (R8 name C7.c_2). No registry serves that SDK. Written from the project's calls: it opens
// this app's page in the system settings, where the user can grant the permissions.
package com.zipoapps.permissions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Permissions", "no settings screen", e);
        }
        dialog.dismiss();
    }
}
