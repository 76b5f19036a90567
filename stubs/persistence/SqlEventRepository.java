// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import metrics.DropReason;

public class SqlEventRepository implements EventRepository, MetricsStore {
    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long eventCleanUpAge;
    }

    public Clock clock;
    public Config config;

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDroppedEvents(int count, DropReason reason, String logSource) {
    }

    public Object runInTransaction(Object work) {
        return new ArrayList<>();
    }

    public static Object tryWithCursor(Cursor cursor, Object callback) {
        cursor.close();
        return null;
    }
}
