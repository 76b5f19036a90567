// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: the scrollable-container node whose enabled flag is O (kind 10); foundation 1.6.0 has no such class.
package androidx.compose.foundation.gestures;

import a2.b2_2;

public class ScrollableContainerNode implements b2_2 {
    public boolean O;
}
