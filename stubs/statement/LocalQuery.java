// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package statement;

public class LocalQuery {
    public android.database.Cursor startCursor() {
        return null;
    }

    public LocalQuery bind(Object... args) {
        return this;
    }

    public int forEachRow(Object callback) {
        return 0;
    }
}
