/* Stand-in for Google Play Billing's purchases listener: told how a launched purchase ended. */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult);
}
