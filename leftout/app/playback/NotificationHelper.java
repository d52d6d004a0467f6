// Cut from app/playback/NotificationHelper.java: R8-merged library internals (gms ads outlines), constructed by no app code; kept aside, not compiled.
import com.google.android.gms.ads.internal.util.j_2;

    public static void registerHandler(Context context, com.google.android.gms.ads.internal.util.h_2 handler, IntentFilter filter) {
        // This method registers the broadcast receiver
        context.registerReceiver(handler, filter, Context.RECEIVER_NOT_EXPORTED);

    /**
     * Registered the same way as registerHandler, so it is not exported either.
     */
    public static void registerListener(Context context, j_2 listener, IntentFilter filter) {
        context.registerReceiver(listener, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
