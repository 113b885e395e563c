/*
 * Runs the app's start path end to end under Robolectric. Each step follows the intent the
 * previous screen started.
 */
package app.ixsazo.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.ixsazo.com.Activitys.WebViewMain;
import app.ixsazo.com.Constant.Constant;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, as the README's start command runs it: the launcher activity inside App,
 * agree, agree, the splash's 750 ms, and the main screen on the main URL.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Builds whatever activity the intent names and runs it to resumed, so the path can follow
     * started intents without knowing their classes in advance. It prints each screen's name as it
     * goes.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + screen.getSimpleName());
        return activity;
    }

    @Test
    public void launcherLeadsThroughTheAgreementsAndSplashToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(App.class, app.getClass());
        // The package's launch intent opens the privacy agreement first.
        Activity privacy = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        privacy.findViewById(R.id.agree).performClick();
        Activity permission = open(shadowOf(privacy).getNextStartedActivity());
        permission.findViewById(R.id.agree).performClick();
        Activity start = open(shadowOf(permission).getNextStartedActivity());
        // Moves the main looper forward so the splash's delayed start fires.
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        WebViewMain main = (WebViewMain) open(shadowOf(start).getNextStartedActivity());
        String url = shadowOf((android.webkit.WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        System.out.println("WebViewMain loads " + url);
        assertEquals(Constant.MainUrl(), url);
    }
}
