// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package draganddrop;

import java.util.HashSet;
import java.util.Set;

public class DragAndDropManager {
    public final Set<Object> interestedNodes = new HashSet<>();
}
