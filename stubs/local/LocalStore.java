// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package local;

public class LocalStore {
    public MutationQueue mutationQueue;
    public RemoteDocuments remoteDocuments;
    public OverlayCache overlayCache;
    public LocalDocuments localDocuments;
    public Object targetDataById;

    public static class MutationQueue {
        public Object f;

        public void Q() {
        }

        public void K(mutation.MutationBatch batch) {
        }

        public void F() {
        }
    }

    public static class RemoteDocuments {
        public model.MutableDocument get(model.DocumentKey key) {
            return null;
        }

        public void add(model.MutableDocument document, model.SnapshotVersion version) {
        }

        public void removeAll(java.util.List<?> paths) {
        }
    }

    public static class OverlayCache {
        public void removeForBatch(int batchId) {
        }
    }

    public static class LocalDocuments {
        public Object documentCache;

        public void recalculateOverlays(java.util.Map<?, ?> documents) {
        }

        public Object getDocuments(java.util.Set<?> keys) {
            return null;
        }
    }
}
