// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package internals;

public final class PropertyReader {
    /** The system property's int value, or defaultValue when it is unset. */
    public static int intProp(String name, int defaultValue, int flags) {
        return Integer.getInteger(name, defaultValue);
    }
}
