// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a preferences key (kind 6).
package h4;

public class e_2 {
}
