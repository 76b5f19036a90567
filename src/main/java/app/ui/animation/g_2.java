/*
 * A Function2 that replays k_2.b with the captured boolean, modifier, enter and exit transitions,
 * string and block. It passes the incoming m0.l_2, and the fixed value 1572871 goes through
 * m0.h_2.v. The int given to the constructor is not kept.
 */
package app.ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class g_2 extends Lambda implements Function2 {

    public final boolean b;

    public final a1.o_2 c;

    public final y_2 d;

    public final z_2 e;

    public final String f;

    public final u0.f_2 G;


    public g_2(boolean z, a1.o_2 modifier, y_2 enterTransition, z_2 exitTransition, String str, u0.f_2 block, int i) {
        super(2);
        this.b = z;
        this.c = modifier;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = str;
        this.G = block;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The integer passed to m0.h_2.v is fixed here rather than taken from the constructor.
        k_2.b(this.b, this.c, this.d, this.e, this.f, this.G, (m0.l_2) obj, m0.h_2.v(1572871));
        return Unit.INSTANCE;
    }
}
