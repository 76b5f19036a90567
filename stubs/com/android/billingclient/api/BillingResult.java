// Stand-in for Play Billing's BillingResult (not served): only the response code that
// app.task.MultiTaskHandler reads (the services stand-in may hold more).
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }
}
