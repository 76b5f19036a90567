// Stand-in for a Room 2.7 / SQLite driver internal (renamed in the release build), touched only by
// the uncalled androidx/room/c_2: a plain type with the touched members.
package app.internal;

public final class oa_2 {
    /** The rows changed by the connection's last statement. */
    public static int b(q5.a_2 connection) {
        q5.c_2 statement = connection.j0("SELECT changes()");
        try {
            statement.b0();
            return (int) statement.getLong(0);
        } finally {
            q7_2.b(statement, null);
        }
    }
}
