// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package material;

import functions.LoadCallback;
import lambdas.ComposableLambda;

public final class FloatingActionButtonKt {
    public static void showExtended(LoadCallback onClick, modifiers.Modifier modifier, controls.SliderColors colors,
            long containerColor, long contentColor, Object elevation, ComposableLambda content,
            runtime.Composer composer, int changed, int defaults) {
    }

    public static void show(ComposableLambda icon, LoadCallback onClick, modifiers.Modifier modifier,
            boolean expanded, Object shape, long containerColor, long contentColor, Object elevation,
            runtime.Composer composer, int changed) {
    }
}
