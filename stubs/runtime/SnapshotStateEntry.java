// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.ui.IndexedProvider touch: a plain type with the touched members.
package runtime;

public final class SnapshotStateEntry {
    public static Object stateOf(Object value) {
        return value;
    }

    // The changed-flags word for a call (app/ui/FabMenuSlot).
    public static int getKey(int flags) {
        return flags;
    }
}
