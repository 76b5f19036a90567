/*
 * A Function2 that replays k_2.a with the captured transition, function, modifier, enter and exit
 * specs, second function and block. It passes the incoming m0.l_2, and the stored int with its
 * lowest bit set goes through m0.h_2.v.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import v.r0_2;

public final class e_2 extends Lambda implements Function2 {
    public final r0_2 b;
    public final Function1 c;
    public final a1.o_2 d;
    public final y_2 e;
    public final z_2 f;
    public final Function2 G;
    public final u0.f_2 H;
    public final int I;


    public e_2(r0_2 transition, Function1 function1, a1.o_2 modifier, y_2 enter, z_2 exit, Function2 function2, u0.f_2 block, int i) {
        super(2);
        this.b = transition;
        this.c = function1;
        this.d = modifier;
        this.e = enter;
        this.f = exit;
        this.G = function2;
        this.H = block;
        this.I = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting the lowest bit turns a stored 6 into 7, and leaves an odd value such as 7
        // unchanged.
        k_2.a(this.b, this.c, this.d, this.e, this.f, this.G, this.H, (m0.l_2) obj, m0.h_2.v(1 | this.I));
        return Unit.INSTANCE;
    }
}
