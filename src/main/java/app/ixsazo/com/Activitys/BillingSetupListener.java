/*
 * Receives the outcome of the billing connection that PurchaseRunnable opens. On OK it resumes the
 * purchase of the runnable's message through WebViewMain. On any other code, or on a later
 * disconnect, it shows an error message. It reaches the activity only through the runnable's
 * parent bridge.
 */
package app.ixsazo.com.Activitys;

import app.ixsazo.com.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import util.Utils;

class BillingSetupListener implements BillingClientStateListener {
    /**
     * Gives this listener both the activity, through parent, and the product message to buy once
     * setup succeeds.
     */
    final PurchaseRunnable purchaseRunnable;

    BillingSetupListener(PurchaseRunnable purchaseRunnable) {
        this.purchaseRunnable = purchaseRunnable;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchaseRunnable.parent.webViewMain.startPurchase(purchaseRunnable.message);
        } else {
            Utils.showMessage(purchaseRunnable.parent.webViewMain, purchaseRunnable.parent.webViewMain.getString(R.string.billing_err1));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Utils.showMessage(purchaseRunnable.parent.webViewMain, purchaseRunnable.parent.webViewMain.getString(R.string.billing_err2));
    }
}
