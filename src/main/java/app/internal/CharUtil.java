package app.internal;

public abstract class CharUtil {
    /**
     * Accepts 2 through 36 inclusive. Anything else throws IllegalArgumentException naming the
     * radix and the valid range.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        StringBuilder message = text.Strings.surrounded(radix, "radix ", " was not in valid range ");
        message.append(new ranges.IntRange(2, 36, 1));
        throw new IllegalArgumentException(message.toString());
    }

    public static final boolean charsMatch(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the lowercase forms as well catches letters whose uppercase forms differ but
        // lowercase to the same letter.
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    /**
     * Exceptions from attachCompleter fail the returned future rather than propagating. The tag
     * defaults to the resolver's class and is replaced by any non-null return value.
     */
    public static futures.SafeFuture runRequest(futures.Resolver resolver) {
        futures.Completer completer = new futures.Completer();
        completer.cancellationFuture = new futures.SettableFuture();
        futures.SafeFuture safeFuture = new futures.SafeFuture(completer);
        completer.future = safeFuture;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            safeFuture.delegate.setException(e);
        }
        return safeFuture;
    }

    /**
     * Also accepts Unicode space separators such as U+00A0, which Character.isWhitespace rejects.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
