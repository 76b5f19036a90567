// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package y1;

public class v_2 {
    public static void e(v_2 scope, w_2 placeable, int x, int y) {
    }

    public static void j(v_2 scope, w_2 placeable, int x, int y) {
    }
}
