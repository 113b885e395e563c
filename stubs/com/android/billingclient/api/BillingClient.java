/*
 * Stand-in for Google Play Billing's client, a billing service that is not rebuilt: it connects at
 * once and answers every purchase unpaid (response code 1) to its PurchasesUpdatedListener.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects, then tells the listener. */
    public void startConnection(BillingClientStateListener connectionListener) {
        // Connects and answers synchronously, unlike Play Billing, which calls back later.
        ready = true;
        connectionListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void launchBillingFlow(Activity activity, String productId) {
        Log.i("BillingClient", "purchase of " + productId + " not paid");
        listener.onPurchasesUpdated(new BillingResult(1));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client, not yet connected. */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
