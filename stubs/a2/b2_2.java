// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a traversable node (kind 10).
package a2;

public interface b2_2 {
}
