// Stand-in for a Kotlin collections internal (renamed in the release build), touched only by the
// uncalled app/internal/RoomDatabaseFactory: a plain type with the touched members.
package collections;

import java.util.Collections;
import java.util.List;

public final class CollectionHelpersKt {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
