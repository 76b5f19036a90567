// Stand-in for an obfuscated Mobile Ads SDK protobuf message holding the query-id to ad-quality map
// (com.google.android.gms.internal.ads), touched only by PendingActionCoroutine cases 3 and 4.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class bx0 {
    private final Map<String, yw0> map = new LinkedHashMap<>();

    /** A builder over this message. */
    public zw0 s() {
        return new zw0(this);
    }

    /** The map, read-only use. */
    public Map<String, yw0> B() {
        return map;
    }

    /** The map, for changes. */
    public Map<String, yw0> E() {
        return map;
    }
}
