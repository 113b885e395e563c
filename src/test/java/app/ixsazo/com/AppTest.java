/*
 * Tests the application class: its push setup, the status posts made when the app comes to the
 * foreground or goes to the background, the 30-second heartbeat, and where a tapped notification
 * leads. Each test starts a local HTTP server on a free port and points the
 * "constant.setuseronline" and "constant.keeponline" properties at it. The handler queues each
 * request's path and body, and nextPost takes them in arrival order. Static state that tests
 * change (App.isOnline, Constant.emptyValue) is reset around every test, so one test's state does
 * not carry into the next.
 */
package app.ixsazo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.ixsazo.com.Activitys.WebViewMain;
import app.ixsazo.com.Activitys.permission_agreement;
import app.ixsazo.com.Constant.Constant;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The base URL is read back from getAddress()
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("constant.setuseronline", base + "/setuseronline");
        System.setProperty("constant.keeponline", base + "/keeponline");
        App.isOnline = false;
    }

    @After
    public void stopServer() {
        server.stop(0);
        Constant.emptyValue = "";
    }

    private String nextPost() throws InterruptedException {
        // Gives null after 5 s with no request, so a missing post fails an assertion instead of
        // hanging the test.
        return posts.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void startRegistersPushHandlerAndPreferenceStore() {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(Constant.ONESIGNALAPPID(), OneSignal.appId);
        assertTrue(OneSignal.notificationOpenedHandler != null);
        PreferenceStore.putString("user_id", "7");
        assertEquals("7", PreferenceStore.getString("user_id", "null"));
    }

    @Test
    public void foregroundAndBackgroundPostTheUsersStatus() throws Exception {
        PreferenceStore.putString("user_id", "7");
        ActivityController<permission_agreement> screen = Robolectric.buildActivity(permission_agreement.class).setup();
        String online = nextPost();
        // The body is form-encoded. timeStamp changes on every run, so only the prefix is
        // compared.
        assertTrue(online, online.startsWith("/setuseronline t=online&user_id=7&pk=app.ixsazo.com&last_active=null&timeStamp="));
        // Going to the background posts offline and stores lastActive in the default preferences
        // file, named after the package plus "_preferences".
        screen.pause().stop();
        assertTrue(nextPost().startsWith("/setuseronline t=offline&user_id=7"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(
                "app.ixsazo.com_preferences", 0).getLong("lastActive", 0) > 0);
    }

    @Test
    public void heartbeatPostsKeepAliveEvery30Seconds() throws Exception {
        PreferenceStore.putString("user_id", "7");
        App.isOnline = true;
        // The heartbeat tests set both App.isOnline and this value before moving the clock
        // forward.
        Constant.emptyValue = "messagehub";
        // Moves the main looper's clock forward 30 s, which runs every delayed post due by then.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(nextPost().startsWith("/keeponline user_id=7&pk=app.ixsazo.com"));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(nextPost().startsWith("/keeponline user_id=7"));
    }

    @Test
    public void noStoredUserPostsNoStatusAndNoHeartbeat() throws Exception {
        App.isOnline = true;
        Constant.emptyValue = "messagehub";
        // With no user_id stored, neither the foreground nor the background step posts.
        Robolectric.buildActivity(permission_agreement.class).setup().pause().stop();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // The string "null" stored as user_id also counts as no user.
        PreferenceStore.putString("user_id", "null");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Waits 1 s to confirm that no request arrived.
        assertNull(posts.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void tappedNotificationOpensUrlMainScreenOrSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A notification with only "UrlToLunch" opens that URL in a browser VIEW intent.
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification("body",
                new JSONObject().put("UrlToLunch", "https://example.org/offer"))));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/offer", browser.getDataString());

        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification("body",
                new JSONObject().put("activityToBeOpened", "activityToBeOpened").put("UrlToLunch", "https://example.org/page"))));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewMain.class.getName(), main.getComponent().getClassName());
        assertEquals("https://example.org/page", main.getStringExtra("mainurl"));

        // A notification with no data opens the Start splash.
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification("body", null)));
        assertEquals(Start.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
