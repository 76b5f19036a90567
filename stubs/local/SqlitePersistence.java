// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package local;

public class SqlitePersistence {
    public TargetCache targetCache;
    public LocalStore.RemoteDocuments remoteDocuments;

    public statement.LocalQuery query(String sql) {
        return new statement.LocalQuery();
    }

    public static class TargetCache {
        public long c;
        public Object d;

        public Object a(byte[] proto) {
            return null;
        }

        public void f() {
        }
    }
}
