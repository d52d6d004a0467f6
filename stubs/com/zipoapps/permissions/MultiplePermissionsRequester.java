// Stand-in for com.zipoapps.permissions.MultiplePermissionsRequester of the premium/ads helper SDK.
// No registry serves that SDK. Written from the project's calls (R8 names: c = activity,
// e = onGranted, f = onDenied, g = onPermanentlyDenied, h() = hasPermissions(), i() = request()).
// It asks the platform for real (registerForActivityResult with RequestMultiplePermissions, so it
// must be built before the activity is started, e.g. in a field initializer) and reports the
// platform's answer through the callbacks the caller set (Kotlin function types).
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiplePermissionsRequester {
    public final ComponentActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;

    /** Called when every permission is granted. */
    public Function1<? super MultiplePermissionsRequester, Unit> onGranted;
    /** Called with the answer per permission when some were denied but may be asked again. */
    public Function2<? super MultiplePermissionsRequester, ? super Map<String, Boolean>, Unit> onDenied;
    /**
     * Called with the answer per permission when some were denied for good ("don't ask again"):
     * the platform will not ask again, and the third argument (always true) says the user can
     * still grant them in the system settings.
     */
    public Function3<? super MultiplePermissionsRequester, ? super Map<String, Boolean>, ? super Boolean, Unit> onPermanentlyDenied;

    public MultiplePermissionsRequester(ComponentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions.clone();
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /** True when every permission is granted now. */
    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks the platform for the permissions; reports at once when none is missing. */
    public void request() {
        if (hasPermissions()) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
            return;
        }
        launcher.launch(permissions);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void onResult(Map<String, Boolean> result) {
        // A permission missing from the answer (e.g. a cancelled request) counts as it stands now.
        Map<String, Boolean> answers = new LinkedHashMap<>();
        boolean allGranted = true;
        boolean deniedForGood = false;
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            boolean granted = answer != null ? answer : isGranted(permission);
            answers.put(permission, granted);
            if (!granted) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForGood = true;
                }
            }
        }
        if (allGranted) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
        } else if (deniedForGood) {
            if (onPermanentlyDenied != null) {
                onPermanentlyDenied.invoke(this, answers, true);
            }
        } else if (onDenied != null) {
            onDenied.invoke(this, answers);
        }
    }
}
