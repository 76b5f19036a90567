// Stand-in for a Room 2.7 / SQLite driver internal (renamed in the release build), touched only by
// the uncalled androidx/room/c_2: a plain type with the touched members.
package app.internal;

public final class q7_2 {
    /** Closes the statement, keeping cause as the failure when closing fails too. */
    public static void b(q5.c_2 statement, Throwable cause) {
        try {
            statement.close();
        } catch (Exception e) {
            if (cause != null) {
                cause.addSuppressed(e);
            } else {
                throw new RuntimeException(e);
            }
        }
    }
}
