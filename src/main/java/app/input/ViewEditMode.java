package app.input;

/**
 * The two modes of a {@link ViewEditSwitcher}: showing the value, or editing it.
 */
public enum ViewEditMode {
    VIEW,
    EDIT
}
