// Stand-in for a renamed Kotlin hashing helper that app.ui.FabMenuItem.hashCode uses: adds the
// hash of a packed value to the running hash, then multiplies by the factor.
package hashing;

public final class HashCodes {
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
