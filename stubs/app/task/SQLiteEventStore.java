// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package app.task;

public class SQLiteEventStore implements ClientHealthMetricsStore {
    public Config config = new Config();

    public static class Config {
        public int loadBatchSize;
    }

    public java.util.List<PersistedEvent> loadEvents(android.database.sqlite.SQLiteDatabase db, transport.TransportContext context, int limit) {
        return new java.util.ArrayList<>();
    }

    public android.database.sqlite.SQLiteDatabase getDb() {
        return null;
    }

    public void recordDroppedEvent(long count, health.DropReason reason, String source) {
    }

    public static String toInClause(Iterable<?> ids) {
        return "()";
    }
}
