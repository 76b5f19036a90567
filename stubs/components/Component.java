// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/internal/DependencyGraphChecker: a plain type with the touched members.
package components;

import java.util.Set;

public class Component {
    public Set providedInterfaces;
    public Set dependencies;
    public int type;
}
