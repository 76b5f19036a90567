// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package text;

public final class Strings {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    public static String prefixed(int number, String prefix) {
        return prefix + number;
    }
}
