/*
 * Small character and radix helpers, plus a pass-through that turns a CallbackToFutureAdapter
 * resolver into a ListenableFuture.
 */
package app.internal;

public abstract class CharUtil {
    public static void checkRadix(int radix) {
        // Radixes 2 through 36 are accepted; 37, for example, throws with a message that ends in
        // the printed range 2..36.
        if (2 <= radix && radix < 37) {
            return;
        }
        StringBuilder message = new StringBuilder("radix ").append(radix).append(" was not in valid range ");
        message.append(new kotlin.ranges.IntRange(2, 36));
        throw new IllegalArgumentException(message.toString());
    }

    public static final boolean charsMatch(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        // The lowercase forms of the uppercased chars are also compared, for characters whose case
        // mapping is not one-to-one.
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    public static com.google.common.util.concurrent.ListenableFuture runRequest(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver);
    }

    public static boolean isWhitespaceOrSpace(char c) {
        // This also accepts space characters such as U+00A0, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
