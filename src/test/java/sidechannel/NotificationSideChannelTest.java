/*
 * Checks the binder plumbing of NotificationSideChannel. When the stub reports itself as remote,
 * asInterface wraps it in a proxy, and calls made through that proxy reach the stub with their
 * arguments intact and in order. Without that flag, asInterface returns the stub itself.
 */
package sidechannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSideChannelTest {

    /** Keeps each call that reaches it; as a remote binder it hides its local object. */
    private static class Receiver extends NotificationSideChannel.Stub {
        final List<Object> received = new ArrayList<>();
        boolean remote;

        @Override
        public void notifyNotification(String packageName, int id, String tag, Notification notification) {
            // Records four values per call. The notification is reduced to its channel id so the
            // list can be compared with equals.
            received.addAll(Arrays.asList(packageName, id, tag, notification == null ? null : notification.getChannelId()));
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returning null makes asInterface treat the binder as remote and wrap it in a proxy.
            return remote ? null : super.queryLocalInterface(descriptor);
        }
    }

    @Test
    public void proxyCallReachesTheStubInOrder() throws Exception {
        Receiver stub = new Receiver();
        stub.remote = true;
        NotificationSideChannel proxy = NotificationSideChannel.Stub.asInterface(stub);
        proxy.notifyNotification("app.ixsazo.com", 5, "tag",
                new Notification.Builder(RuntimeEnvironment.getApplication(), "channel").build());
        // A null tag and a null notification must also arrive as null.
        proxy.notifyNotification("app.ixsazo.com", 6, null, null);
        assertEquals(Arrays.asList("app.ixsazo.com", 5, "tag", "channel", "app.ixsazo.com", 6, null, null), stub.received);
    }

    @Test
    public void asInterfaceGivesNullOrTheLocalObject() {
        // A null binder gives null rather than a proxy.
        assertNull(NotificationSideChannel.Stub.asInterface(null));
        Receiver local = new Receiver();
        assertSame(local, NotificationSideChannel.Stub.asInterface(local));
    }
}
