// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package content;

public class LabelContent {
    public final app.ui.FabIcon icon;
    public final graphics.Color color;
    public final long fallbackColor;

    public LabelContent(app.ui.FabIcon icon, graphics.Color color, long fallbackColor) {
        this.icon = icon;
        this.color = color;
        this.fallbackColor = fallbackColor;
    }
}
