// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/internal/DependencyGraphChecker: a plain type with the touched members.
package components;

import java.util.HashSet;
import java.util.Set;

public class ComponentNode {
    public final Component component;
    public final Set dependencies = new HashSet();
    public final Set dependents = new HashSet();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
