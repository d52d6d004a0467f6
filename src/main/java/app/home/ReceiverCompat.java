/*
 * Registers a broadcast receiver on an activity or a lifecycle service, choosing the
 * registerReceiver overload by platform version.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleService;

public final class ReceiverCompat
{
    /**
     * From API 33, registration passes RECEIVER_EXPORTED. Older releases use the two-argument
     * registerReceiver on the activity.
     */
    public static final void registerReceiverCompat(final FragmentActivity fragmentActivity, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        // The flag-taking overload exists only from API 33, so older releases must take the
        // two-argument call in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragmentActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            fragmentActivity.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
    
    /**
     * Applies the same version split as the activity overload, for a LifecycleService.
     */
    public static final void registerReceiverCompat(final LifecycleService service, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver as well.
            service.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            service.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
