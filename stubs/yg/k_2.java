// Stand-in for a Kotlin intrinsics / collections internal (renamed in the release build), touched
// only by the uncalled androidx/room/c_2: a plain type with the touched members.
package yg;

public final class k_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static kg.b_2 h(Object[] array) {
        return new kg.b_2(array);
    }
}
