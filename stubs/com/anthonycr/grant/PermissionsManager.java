// Stand-in for com.anthonycr.grant.PermissionsManager (the Grant permissions library; no registry
// serves it here). Only what the project calls: getInstance() and hasAllPermissions(), which asks
// the platform whether each permission is granted.
package com.anthonycr.grant;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /** True when every one of permissions is granted to context's app (true for none). */
    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
