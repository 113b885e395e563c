/*
 * Defines a Binder interface with one call, notifyNotification, sent as transaction code 1 under
 * the interface descriptor string. Stub is the receiving side: it unpacks incoming parcels and
 * calls the abstract method. Proxy is the sending side: it packs the arguments in the same order
 * and transacts one-way. asInterface picks between the two. It returns the local object when the
 * binder lives in the same process and wraps the binder in a Proxy otherwise.
 */
package sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    void notifyNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;


    abstract class Stub extends Binder implements NotificationSideChannel {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, which is how asInterface avoids a Proxy in-process.
            attachInterface(this, "android.support.v4.app.INotificationSideChannel");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads a call in the order the Proxy writes it and hands it to notifyNotification.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes other than 1 go to Binder.onTransact, which handles the framework's standard
            // codes and returns false for unknown ones.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller's interface token does not match the
            // descriptor.
            data.enforceInterface("android.support.v4.app.INotificationSideChannel");
            // The arguments are read in a fixed order: package name, id, tag, then a presence int,
            // with the Notification parcel following only when that int is nonzero. No reply is
            // written because callers send one-way.
            notifyNotification(data.readString(), data.readInt(), data.readString(),
                    data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null);
            return true;
        }

        public static NotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
                // A non-null local interface also passes the instanceof test, so an in-process
                // Stub is returned directly.
                return iInterface != null && iInterface instanceof NotificationSideChannel ? (NotificationSideChannel) iInterface : new NotificationSideChannel.Stub.Proxy(iBinder);
            }
        }

        public static NotificationSideChannel getDefaultImpl() {
            // Returns Proxy.defaultImpl, which stays null until something assigns it, so by
            // default a transaction that is not handled is simply dropped.
            return Proxy.defaultImpl;
        }

        private static class Proxy implements NotificationSideChannel {
            public static NotificationSideChannel defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public void notifyNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                // The parcel comes from a pool and must be returned, so recycle sits in finally
                // and runs even if transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    obtain.writeString(packageName);
                    obtain.writeInt(id);
                    obtain.writeString(tag);
                    if (notification != null) {
                        // The marker 1 or 0 mirrors the Stub's readInt() != 0 test, so a null
                        // notification is still sent and arrives as null.
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    // one-way call; fall back to the default implementation if the transaction was not handled
                    if (!this.remote.transact(1, obtain, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().notifyNotification(packageName, id, tag, notification);
                    }
                } finally {
                    obtain.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                // The Proxy answers with the remote binder, not itself, so passing it on again
                // hands over the real remote end.
                return this.remote;
            }
        }
    }
}
