// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package app.ui.animation;

public final class u_2 {
    public static final Object b = new Object();
}
