/* Stand-in for Google Play Billing's connection listener. */
package billingstate;

import com.android.billingclient.api.BillingResult;

public interface BillingConnectionListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
