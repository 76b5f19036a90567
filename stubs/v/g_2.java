// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a change record with a state e and a payload f (kind 7).
package v;

import androidx.compose.runtime.State;

public class g_2 {
    public State<Object> e;
    public Object f;
}
