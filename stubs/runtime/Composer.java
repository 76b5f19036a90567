// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package runtime;

// The composer, with the member forms these pieces call besides Compose's own.
public interface Composer extends androidx.compose.runtime.Composer {
    /** Whether the group runs: its parameters changed, or the composer is not skipping. */
    default boolean shouldExecute(int changed, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    default void endReplaceableGroup(boolean unused) {
        endReplaceableGroup();
    }
}
