// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package app.internal;

public final class Preconditions {
    public static void checkState(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
