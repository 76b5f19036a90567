// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package app.ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class k_2 {
    public static void a(v.r0_2 transition, Function1 visible, a1.o_2 modifier, y_2 enter, z_2 exit,
            Function2 content, u0.f_2 block, m0.l_2 composer, int changed) {
    }

    public static void b(boolean visible, a1.o_2 modifier, y_2 enter, z_2 exit, String label,
            u0.f_2 block, m0.l_2 composer, int changed) {
    }

    public static void c(v.r0_2 transition, Function1 visible, y_2 enter, z_2 exit, u0.f_2 block,
            m0.l_2 composer, int changed) {
    }
}
