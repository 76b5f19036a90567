// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package controls;

public final class SliderDefaults {
    public static final SliderColors DEFAULT = new SliderColors();
}
