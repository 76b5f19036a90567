// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.ui.IndexedProvider touch: a plain type with the touched members.
package platform;

public final class ViewLocals {
    public static final runtime.CompositionLocal LOCAL = new runtime.CompositionLocal();
}
