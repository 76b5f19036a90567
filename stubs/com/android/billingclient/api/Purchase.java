// Stand-in for Play Billing's Purchase (not served): no members are read by
// app.task.MultiTaskHandler (the services stand-in may hold more).
package com.android.billingclient.api;

public class Purchase {
}
