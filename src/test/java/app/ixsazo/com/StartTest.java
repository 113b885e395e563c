/*
 * Tests the Start splash. It sets identifying cookies for the main URL and a second host, then
 * opens WebViewMain once 750 ms of main-looper time have passed. When the package check fails, or
 * the user presses back, it starts nothing.
 */
package app.ixsazo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;

import app.ixsazo.com.Activitys.WebViewMain;
import app.ixsazo.com.Constant.Constant;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSetsDeviceCookiesThenOpensMainScreen() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // Moves past the splash delay so the cookies are set and the next screen is started.
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        String cookies = CookieManager.getInstance().getCookie(Constant.MainUrl());
        // Each entry is a substring check. "token=null" is expected when no push token is stored.
        for (String name : new String[]{"phone_id=", "app_version=1", "pk=app.ixsazo.com", "uuid=", "token=null", "device_name=", "lite=1"}) {
            assertTrue(cookies, cookies.contains(name));
        }
        // The second host receives the same cookie string as the main URL.
        assertEquals(cookies, CookieManager.getInstance().getCookie("https://messagehub.example"));
        assertEquals(WebViewMain.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void splashClosedByOtherPackageOrBackOpensNothing() {
        // Overrides the package name that Start checks. A mismatch makes the splash finish at
        // once. The finally block restores the real value for the back-press part.
        System.setProperty("constant.pk", "other.package");
        try {
            ActivityController<Start> other = Robolectric.buildActivity(Start.class).setup();
            assertTrue(other.get().isFinishing());
            // Destroys the screen before the delay passes; the delayed start must not open
            // anything afterwards.
            other.pause().stop().destroy();
            ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(other.get()).getNextStartedActivity());
        } finally {
            System.setProperty("constant.pk", "app.ixsazo.com");
        }
        Start back = Robolectric.buildActivity(Start.class).setup().get();
        // Back pressed during the splash means nothing opens when the delay ends.
        back.onBackPressed();
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
