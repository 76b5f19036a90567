// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (billing, not served).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
