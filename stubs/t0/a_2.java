// Stand-in for a Compose persistent-map / runtime internal (renamed in the release build), touched
// only by the uncalled u0/i_2.kt: a plain type with the touched members.
package t0;

public class a_2 {
    public int a;
}
