package sidechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSideChannelTest {
    private static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    @Test
    public void proxyWritesTheNotificationCallInOrder() throws Exception {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(DESCRIPTOR);
                received.add(code);
                received.add(data.readString());
                received.add(data.readInt());
                received.add(data.readString());
                received.add(data.readInt());
                received.add(Notification.CREATOR.createFromParcel(data).getChannelId());
                return true;
            }
        };
        NotificationSideChannel.Stub.asInterface(remote).notifyNotification("app.ixsazo.com", 5, "tag",
                new Notification.Builder(RuntimeEnvironment.getApplication(), "channel").build());
        assertEquals(List.of(1, "app.ixsazo.com", 5, "tag", 1, "channel"), received);
    }

    @Test
    public void asInterfaceGivesNullOrTheLocalObject() {
        assertNull(NotificationSideChannel.Stub.asInterface(null));
        NotificationSideChannel local = new NotificationSideChannel.Stub() {
            @Override
            public void notifyNotification(String packageName, int id, String tag, Notification notification) {
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        ((Binder) local).attachInterface(local, DESCRIPTOR);
        assertSame(local, NotificationSideChannel.Stub.asInterface((Binder) local));
    }
}
