/*
 * Hosts the web app in a WebView with JavaScript and DOM storage on, opening the "mainurl" extra
 * when one is given and Constant.MainUrl() otherwise. Page script reaches the purchase flow
 * through the "Android" object, and a purchase result of OK reloads the page. A file input takes
 * two activity results in turn: the picker returns to PICK_FILE, which opens the crop or video
 * screen. Only that second result, or a failed or cancelled step, answers the stored page
 * callback, and the callback is then cleared.
 */
package app.ixsazo.com.Activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsazo.com.Constant.Constant;
import app.ixsazo.com.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.File;

/**
 * Main screen: shows the web app, takes purchases started by the page and answers its file inputs.
 */
public class WebViewMain extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Request codes for onActivityResult. PICK_FILE always leads on to CROP_IMAGE or PLAY_VIDEO.
     */
    static final int PICK_FILE = 1;
    static final int CROP_IMAGE = 2;
    static final int PLAY_VIDEO = 3;

    WebView webView;
    BillingClient billingClient;
    /**
     * The pending file input's callback. It is set in onShowFileChooser and cleared after one
     * answer.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set when the chooser opens and read again when the pick returns, so the picked file goes to
     * the matching second screen.
     */
    private boolean pickingVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_main);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new TitleChromeClient(this, this));
        // Page script calls this bridge through the global name "Android".
        webView.addJavascriptInterface(new PurchaseBridge(this), "Android");
        // A caller may name the page to open under "mainurl". When the extra is absent, the
        // default URL is loaded.
        String mainUrl = getIntent().getStringExtra("mainurl");
        webView.loadUrl(mainUrl != null ? mainUrl : Constant.MainUrl());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first. The screen is left only when the page has
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the client once, with this activity as its listener. Later calls keep the same
     * instance, so purchase results always arrive in onPurchasesUpdated.
     */
    void preparePurchase() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        }
    }

    /**
     * Needs preparePurchase to have run first, because billingClient starts out null.
     */
    void startPurchase(String productId) {
        billingClient.launchBillingFlow(this, productId);
    }

    /**
     * A paid purchase reloads the page so it shows what was bought; any other answer leaves it.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            webView.reload();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result at either step answers the page with null, so the input does
        // not stay pending.
        if (resultCode != RESULT_OK || data == null) {
            answerFileInput(null);
        } else if (requestCode == PICK_FILE) {
            // The picked URI goes to the second screen. The request code chosen here decides which
            // branch below answers the page.
            Intent intent = new Intent(this, pickingVideo ? Activity_video_play.class : Activity_crop.class);
            intent.putExtra("imageUri", data.getData());
            intent.putExtra("CropShape", "profile");
            startActivityForResult(intent, pickingVideo ? PLAY_VIDEO : CROP_IMAGE);
        } else if (requestCode == CROP_IMAGE) {
            // The crop screen returns only a name. The file is that name plus ".PNG" in the files
            // dir, so "profile" gives files/profile.PNG.
            answerFileInput(Uri.fromFile(new File(getFilesDir(), data.getStringExtra("BitmapImage") + ".PNG")));
        } else if (requestCode == PLAY_VIDEO) {
            answerFileInput(data.getParcelableExtra("video_uri"));
        }
    }

    private void answerFileInput(Uri uri) {
        // A null URI stays null and means a cancel. Any other URI is wrapped in the one-element
        // array the WebView callback takes.
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }

    /**
     * Answers the page's file inputs: an input that accepts video is previewed in
     * Activity_video_play, any other picks an image that is cropped in Activity_crop.
     */
    class BaseChromeClient extends WebChromeClient {
        BaseChromeClient(Context context) {
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            filePathCallback = callback;
            pickingVideo = String.join(",", params.getAcceptTypes()).contains("video");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(pickingVideo ? "video/*" : "image/*");
            // Returning true tells the WebView that the callback will be answered later, from
            // onActivityResult.
            startActivityForResult(intent, PICK_FILE);
            return true;
        }
    }

    /**
     * The object exposed to page JavaScript. It reaches the activity only through webViewMain.
     */
    static class PurchaseBridge {
        final WebViewMain webViewMain;

        PurchaseBridge(WebViewMain webViewMain) {
            this.webViewMain = webViewMain;
        }

        @JavascriptInterface
        public void purchase(String message) {
            // Bridge calls arrive off the main thread, so the purchase is posted to the UI thread
            // with the page's message.
            webViewMain.runOnUiThread(new PurchaseRunnable(this, message));
        }
    }
}
