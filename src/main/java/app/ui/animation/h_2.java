/*
 * A three-argument layout function that measures its single child with the given constraints and
 * normally reports the child's own size. When scope.h0() is true and the captured predicate
 * rejects the transition's current d value, it reports 0 by 0 instead. The child is placed through
 * b2.k_2 whatever size is reported.
 */
package app.ui.animation;

import a2.q0_2;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v.r0_2;

public final class h_2 extends Lambda implements xg.f_2 {
    public final Function1 b;
    public final r0_2 c;

    public h_2(Function1 function1, r0_2 transition) {
        super(3);
        this.b = function1;
        this.c = transition;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        q0_2 scope = (q0_2) obj;
        y1.w_2 measure = ((y1.r_2) obj2).t(((v2.a_2) obj3).a);
        long j2 = 4294967295L & ((long) measure.b);
        // while looking ahead, a rejected state collapses the size to zero
        long j3 = 0;
        if (scope.h0()) {
            Object obj4 = this.c.d.getValue();

            if ((Boolean) this.b.invoke(obj4)) {
                // For example, a 120 by 40 child packs to (120 << 32) | 40.
                j3 = j2 | (((long) measure.a) << 32);
            }
        } else {
            j3 = j2 | (((long) measure.a) << 32);
        }
        // The high 32 bits become the width and the low 32 bits the height, so a zero packed value
        // gives a 0 by 0 layout.
        return scope.i0((int) (j3 >> 32), (int) (j3 & 4294967295L), MapsKt.emptyMap(), new b2.k_2(measure, 2));
    }
}
