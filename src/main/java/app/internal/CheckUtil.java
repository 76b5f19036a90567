/*
 * Index argument checks that throw IndexOutOfBoundsException with a message naming the bad value,
 * plus a guard that validates a database name before creating a Room builder object. Messages are
 * built through MessageFormatter.format with %s placeholders. A negative size is reported as
 * IllegalArgumentException instead.
 */
package app.internal;

import android.content.Context;

public abstract class CheckUtil {
    public static void checkElementIndex(int index, int size) {
        String message;
        // A valid index satisfies 0 <= index < size; for example, index 3 with size 3 gives "index
        // (3) must be less than size (3)".
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = MessageFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException(text.Strings.prefixed(size, "negative size: "));
                }
                message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        // A valid range satisfies 0 <= start <= end <= size; for example, start 2, end 1, size 5
        // passes both bound checks and reports that end is less than start.
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionIndex("start index", start, size);
            } else {
                message = (end < 0 || end > size) ? badPositionIndex("end index", end, size) : MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String badPositionIndex(String desc, int index, int size) {
        // A negative index is reported before size is checked, so a negative size is rejected only
        // when the index itself is non-negative.
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(text.Strings.prefixed(size, "negative size: "));
    }

    public static final androidx.room.b0_2 databaseBuilder(Context context, Class klass, String name) {
        runtime.Intrinsics.checkParameterNotNull(context, "context");
        // Blank names and the reserved ":memory:" name are rejected, because in-memory databases
        // go through a separate builder.
        if (app.text.search.StringUtils.isBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        if (name.equals(":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new androidx.room.b0_2(context, klass, name);
    }
}
