package app.ui;

/**
 * An icon shown by the add-item FAB menu (FabMenuButton, FabIconContent). ResourceIcon is the
 * drawable-resource kind.
 */
public interface FabIcon {
}
