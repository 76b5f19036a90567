// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package mutation;

public class MutationBatch {
    public int batchId;
    public java.util.List<Object> mutations = new java.util.ArrayList<>();

    public java.util.Set<Object> getKeys() {
        return new java.util.HashSet<>();
    }
}
