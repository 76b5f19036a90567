package com.android.billingclient.api;

/** Test side of the billing stand-in: the only code that gives it purchases. */
public final class TestStore {

    /** The store reports this purchase as owned from now on. */
    public static void own(String product, int state, String token) throws Exception {
        BillingClient.ownedPurchases.add(purchase(product, state, token));
    }

    /** The next purchase flow ends with this purchase instead of being cancelled. */
    public static void nextFlowBuys(String product, int state, String token) throws Exception {
        BillingClient.flowPurchases.add(purchase(product, state, token));
    }

    public static void clear() {
        BillingClient.ownedPurchases.clear();
        BillingClient.flowPurchases.clear();
    }

    private static Purchase purchase(String product, int state, String token) throws Exception {
        return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseState\":" + state
                + ",\"purchaseToken\":\"" + token + "\"}", "");
    }
}
