// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package local;

public class SequenceNumberBuffer {
    public static final java.util.Comparator<Object> COMPARATOR = (a, b) -> 0;
    public int maxElements;
    public Object queue;
}
