// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: the argument of kind 8.
package m0;

public class b0_2 {
}
