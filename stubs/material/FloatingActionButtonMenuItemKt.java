// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package material;

import functions.LoadCallback;
import lambdas.ComposableLambda;

public final class FloatingActionButtonMenuItemKt {
    public static void menuItem(FloatingActionButtonMenuScope scope, LoadCallback onClick, ComposableLambda text,
            ComposableLambda icon, Object modifier, long containerColor, long contentColor,
            runtime.Composer composer, int changed) {
    }
}
