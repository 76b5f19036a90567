// Stand-in for a Room 2.7 / SQLite driver internal (renamed in the release build), touched only by
// the uncalled androidx/room/c_2: a plain type with the touched members.
package q5;

public interface c_2 extends AutoCloseable {
    boolean b0();

    void reset();

    long getLong(int column);
}
