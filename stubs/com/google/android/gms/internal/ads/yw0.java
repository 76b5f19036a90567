// Stand-in for an obfuscated Mobile Ads SDK protobuf message with ad-quality data
// (com.google.android.gms.internal.ads), touched only by PendingActionCoroutine case 4.
package com.google.android.gms.internal.ads;

public class yw0 {
    private String gwsQueryId = "";

    /** The GWS query id. */
    public String D() {
        return gwsQueryId;
    }
}
