/*
 * Robolectric tests for WebViewMain. They cover which URL it loads, the page title, purchases
 * started through the JavaScript bridge, messages when billing setup fails, and the file-input
 * chain. The pick helper plays the page's file input: it opens the chooser, answers the picker,
 * and returns whatever screen comes next. Each answer the page would receive is appended to a list
 * in order, so list indexes match the order of the inputs.
 */
package app.ixsazo.com.Activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewMainTest {
    private WebViewMain main;
    private ShadowWebView page;

    @Before
    public void open() {
        // setup() runs the activity up to resumed, so onCreate has already loaded a URL.
        main = Robolectric.buildActivity(WebViewMain.class).setup().get();
        page = shadowOf(main.webView);
    }

    @Test
    public void loadsMainUrlOrGivenUrlAndShowsPageTitle() {
        assertEquals(Constant.MainUrl(), page.getLastLoadedUrl());
        WebViewMain given = Robolectric.buildActivity(WebViewMain.class,
                new Intent().putExtra("mainurl", "http://127.0.0.1:8080/offer")).setup().get();
        assertEquals("http://127.0.0.1:8080/offer", shadowOf(given.webView).getLastLoadedUrl());
        // Drives the installed chrome client directly; the activity title must then match the
        // WebView's title.
        page.getWebChromeClient().onReceivedTitle(main.webView, "Offer");
        assertEquals(main.webView.getTitle(), main.getTitle());
    }

    @Test
    public void pagePurchaseConnectsBillingAndReloadsOnlyWhenPaid() {
        // Fetched under the same name "Android" that onCreate registers.
        WebViewMain.PurchaseBridge bridge = (WebViewMain.PurchaseBridge) page.getJavascriptInterface("Android");
        // Called on the test thread, which Robolectric treats as the main thread, so the runnable
        // has run by the next line.
        bridge.purchase("coins_100");
        assertTrue(main.billingClient.isReady());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("coins_100"));
        // Starting a purchase does not reload the page; only a result does.
        assertEquals(0, page.getReloadInvocations());
        BillingClient ready = main.billingClient;
        bridge.purchase("coins_200");
        // A second purchase reuses the client that is already connected.
        assertSame(ready, main.billingClient);
        // Code 0 is BillingResponseCode.OK, so the page reloads once.
        main.onPurchasesUpdated(new BillingResult(0));
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void billingSetupFailureAndLostConnectionShowTheirMessages() {
        BillingSetupListener listener = new BillingSetupListener(
                new PurchaseRunnable(new WebViewMain.PurchaseBridge(main), "coins_100"));
        // Setup result 3 (BILLING_UNAVAILABLE) shows billing_err1. A later disconnect shows
        // billing_err2.
        listener.onBillingSetupFinished(new BillingResult(3));
        assertEquals(main.getString(R.string.billing_err1), ShadowToast.getTextOfLatestToast());
        listener.onBillingServiceDisconnected();
        assertEquals(main.getString(R.string.billing_err2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileInputAnswersCroppedImageVideoOrNothing() {
        // Each callback value is appended. A null entry records a cancelled input.
        List<Uri[]> answers = new ArrayList<>();
        ShadowActivity screen = shadowOf(main);
        Uri picked = Uri.parse("content://media/picked");

        Intent crop = pick("image/*", picked, answers);
        assertEquals(Activity_crop.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra("imageUri"));
        assertEquals("profile", crop.getStringExtra("CropShape"));
        // The crop result "profile" is answered as files/profile.PNG.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("BitmapImage", "profile"));
        assertArrayEquals(new Uri[]{Uri.fromFile(new File(main.getFilesDir(), "profile.PNG"))}, answers.get(0));

        Intent video = pick("video/*", picked, answers);
        assertEquals(Activity_video_play.class.getName(), video.getComponent().getClassName());
        screen.receiveResult(video, Activity.RESULT_OK, new Intent().putExtra("video_uri", picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(1));

        // A cancelled picker opens no second screen, and the page receives null.
        Intent cancelled = pick("image/*", null, answers);
        assertNull(cancelled);
        assertNull(answers.get(2));
    }

    /** The page's file input: picks uri, or cancels the picker when it is null; gives the next screen. */
    private Intent pick(String accept, Uri uri, List<Uri[]> answers) {
        ValueCallback<Uri[]> callback = answers::add;
        // Only getAcceptTypes matters to the chooser code. The other methods return fixed values.
        page.getWebChromeClient().onShowFileChooser(main.webView, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{accept}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        ShadowActivity screen = shadowOf(main);
        Intent picker = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A cancel sends RESULT_CANCELED with no data, which reaches the null-answer branch.
        screen.receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        // Returns the crop or video screen the pick led to, or null when nothing was started.
        return screen.getNextStartedActivity();
    }
}
