// Cut from app/playback/IconHelper.java: R8-merged library internals (Firebase messaging outline), constructed by no app code; kept aside, not compiled.
import com.google.firebase.messaging.FirebaseMessagingService;
    /**
     * The same lookup as the browser variant, made from the messaging service context.
     */
    public static Object getMessagingNotificationService(FirebaseMessagingService service) {
        return service.getSystemService(NotificationManager.class);
    }

