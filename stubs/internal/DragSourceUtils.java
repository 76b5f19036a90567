// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package internal;

public final class DragSourceUtils {
    public static Object toDragKey(transfer.DragSource source) {
        return source;
    }
}
