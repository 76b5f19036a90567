// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a modifier source (kind 8).
package v;

public class r0_2 {
    // The current state (app/ui/animation/h_2).
    public androidx.compose.runtime.State<Object> d;
}
