/*
 * A Binder interface for posting a notification to another process, plus a Proxy that writes the
 * call into a Parcel and sends it one-way. The Proxy forwards through its remote IBinder, which
 * has to be set before use, and asBinder returns that same binder. DESCRIPTOR is the interface
 * token written first.
 */
package app.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Side channel for delivering notifications. Calls are one-way: they return immediately and are
 * handled by the remote side at some later time.
 */
public interface NotificationSideChannel extends IInterface {
    /**
     * Built once at class load by replacing each dollar sign with a dot.
     */
    public static String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void sendNotification(String packageName, int id, Notification notif)
            throws RemoteException;

    abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {
        public static final int TRANSACTION_sendNotification;

        static {
            TRANSACTION_sendNotification = 0;
        }

        public static final class Proxy implements NotificationSideChannel {
            public IBinder remote;

            /**
             * Used for async queueing of a notification.
             */
            @Override
            public final void sendNotification(String packageName, int id, Notification notif)
                    throws RemoteException {
                // The finally block recycles this pooled parcel even when a write or transact
                // throws.
                Parcel parcel = Parcel.obtain();
                try {
                    String desc = NotificationSideChannel.DESCRIPTOR;
                    parcel.writeInterfaceToken(desc);
                    parcel.writeString(packageName);
                    parcel.writeInt(id);
                    parcel.writeString(null);
                    // A 1 before writeToParcel marks the Notification as present, in the usual
                    // AIDL layout; a null notif throws here, before anything is sent.
                    parcel.writeInt(1);
                    notif.writeToParcel(parcel, 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact does not wait and no reply parcel
                    // is passed.
                    remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
