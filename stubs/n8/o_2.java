// Stand-in for a Firebase components / lifecycle internal (renamed in the release build), touched
// only by the uncalled app/registry/RegistrarComponentFactory and androidx/lifecycle/f_2.kt: a
// plain type with the touched members.
package n8;

public class o_2 {
    // Also the block runner of androidx.lifecycle.f_2: its scope d, its run f and its
    // cancellation G.
    public Object d;
    public Object f;
    public Object G;
}
