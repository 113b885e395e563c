/*
 * Stand-in for Google Play Billing's client, a billing service that is not rebuilt: it connects at
 * once and answers every purchase unpaid (response code 1) to its PurchasesUpdatedListener.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import billingstate.BillingConnectionListener;

public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Whether the client is connected. */
    public boolean b() {
        return ready;
    }

    /** Connects, then tells the listener. */
    public void f(BillingConnectionListener connectionListener) {
        ready = true;
        connectionListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void launchBillingFlow(Activity activity, String productId) {
        Log.i("BillingClient", "purchase of " + productId + " not paid");
        listener.onPurchasesUpdated(new BillingResult(1));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /** Enables pending purchases. */
        public Builder b() {
            return this;
        }

        /** Sets the purchases listener. */
        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client, not yet connected. */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
