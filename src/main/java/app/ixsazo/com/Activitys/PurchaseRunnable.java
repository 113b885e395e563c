/*
 * Carries one purchase request from WebViewMain's purchase bridge. run prepares the activity, then
 * either buys at once or builds and connects a new billing client whose setup listener finishes
 * the purchase.
 */
package app.ixsazo.com.Activitys;

import com.android.billingclient.api.BillingClient;

/**
 * Starts a purchase for message, reusing the billing client when it is ready and otherwise
 * building a new client first.
 */
class PurchaseRunnable implements Runnable {
    final WebViewMain.PurchaseBridge parent;
    final String message;

    PurchaseRunnable(WebViewMain.PurchaseBridge r, String _message) {
        parent = r;
        message = _message;
    }

    @Override
    public void run() {
        // Called before the readiness check, so it runs on both the ready path and the reconnect
        // path.
        parent.webViewMain.preparePurchase();
        try {
            if (parent.webViewMain.billingClient.isReady()) {
                parent.webViewMain.startPurchase(message);
            } else {
                // Replaces the activity's client field and makes WebViewMain the purchases
                // listener. The purchase itself then waits for BillingSetupListener.
                parent.webViewMain.billingClient = BillingClient.newBuilder(parent.webViewMain)
                        .enablePendingPurchases()
                        .setListener(parent.webViewMain)
                        .build();
                parent.webViewMain.billingClient.startConnection(new BillingSetupListener(this));
            }
        } catch (Exception e) {
            // Any exception ends this attempt without a message; fillInStackTrace only records the
            // trace.
            e.fillInStackTrace();
        }
    }
}
