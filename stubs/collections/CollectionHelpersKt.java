// Stand-in for a Kotlin collections internal (renamed in the release build), touched only by the
// uncalled app/internal/RoomDatabaseFactory and app/ui/FabMenuItems: a plain type with the touched
// members.
package collections;

import java.util.Collections;
import java.util.List;

public final class CollectionHelpersKt {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    // app/ui/FabMenuItems: an index past Int.MAX_VALUE.
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
