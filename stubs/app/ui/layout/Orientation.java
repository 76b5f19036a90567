// Stand-in for a Compose layout internal (renamed in the release build), touched only by the
// uncalled Compose copies in app/ui/layout/ (FillFractionModifier, PaddingElement,
// PaddingModifiers): a plain type with the touched members.
package app.ui.layout;

public enum Orientation {
    Vertical,
    Horizontal,
    Both
}
