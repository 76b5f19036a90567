// Stand-in for an obfuscated Mobile Ads SDK protobuf builder of the ad-quality map message
// (com.google.android.gms.internal.ads), touched only by PendingActionCoroutine cases 3 and 4.
package com.google.android.gms.internal.ads;

public class zw0 extends co1 {
    public zw0(bx0 message) {
        this.b = message;
    }
}
