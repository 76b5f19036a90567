/*
 * A Function2 that replays k_2.c with the captured transition, function, enter and exit
 * transitions and block. It passes the incoming m0.l_2, and the stored int with its lowest bit set
 * goes through m0.h_2.v.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import v.r0_2;

public final class j extends Lambda implements Function2 {
    public final r0_2 b;
    public final Function1 c;
    public final y_2 d;
    public final z_2 e;
    public final u0.f_2 f;
    public final int G;

    public j(r0_2 transition, Function1 function1, y_2 enterTransition, z_2 exitTransition, u0.f_2 block, int i) {
        super(2);
        this.b = transition;
        this.c = function1;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = block;
        this.G = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing in 1 turns a stored 4 into 5 and leaves an odd value unchanged.
        k_2.c(this.b, this.c, this.d, this.e, this.f, (m0.l_2) obj, m0.h_2.v(this.G | 1));
        return Unit.INSTANCE;
    }
}
