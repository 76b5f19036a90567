// Stand-in for a renamed hashing helper that app.ui.FabMenuItem.hashCode uses: adds the
// string's hash to the running hash, then multiplies by the factor.
package com.google.android.gms.internal.ads;

public final class HashHelpers {
    public static int hashWith(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
