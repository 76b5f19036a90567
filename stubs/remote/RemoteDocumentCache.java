// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package remote;

public class RemoteDocumentCache {
    public java.util.Map<Object, Object> getAll(Iterable<?> keys) {
        return new java.util.HashMap<>();
    }
}
