// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package util;

public class Logger {
    public static String tag(String tag) {
        return tag;
    }

    public static void error(String tag, String message, Throwable error) {
    }

    public static void debug(String tag, String message, Object arg) {
    }
}
