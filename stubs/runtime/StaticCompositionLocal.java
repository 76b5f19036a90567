// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.ui.IndexedProvider touch: a plain type with the touched members.
package runtime;

public class StaticCompositionLocal extends CompositionLocal {
}
