/*
 * Keeps the activity title in step with the page title each time the WebView reports a new one.
 */
package app.ixsazo.com.Activitys;

import android.content.Context;
import android.webkit.WebView;

class TitleChromeClient extends WebViewMain.BaseChromeClient {
    final WebViewMain webViewMain;
    TitleChromeClient(WebViewMain webViewMain, Context context) {
        // BaseChromeClient is an inner class of WebViewMain, so it needs this qualified super call
        // to bind an enclosing instance.
        webViewMain.super(context);
        this.webViewMain = webViewMain;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Reads the WebView's current title instead of using the title argument.
        webViewMain.setTitle(webViewMain.webView.getTitle());
        webViewMain.webView.getTitle();
    }
}
