// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package internal;

import kotlin.jvm.functions.Function0;

public final class OverlayUtils {
    public static void setOverlay(boolean flag, Function0 onClick, runtime.LayoutNode node, int kind) {
    }
}
