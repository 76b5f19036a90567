// Stand-in for an obfuscated Mobile Ads SDK protobuf builder (com.google.android.gms.internal.ads),
// touched only by PendingActionCoroutine's ad-quality-map branches (cases 3 and 4).
package com.google.android.gms.internal.ads;

public class co1 {
    /** The message being built. */
    public Object b;

    /** Makes the message writable before a change. */
    public void b() {
    }

    /** The built message. */
    public Object d() {
        return b;
    }
}
