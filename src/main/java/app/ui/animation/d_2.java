package app.ui.animation;

import a2.p0_2;
import a2.q0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.MapsKt;

/**
 * A measure policy that measures every child with the incoming constraints. It sizes itself to the
 * largest child width and the largest child height, taken separately, and stacks all children at
 * the origin through c_2. It also stores that size in the l_2 state as a packed v2.k_2.
 */
public final class d_2 implements y1.s_2 {
    /**
     * Set once scope.h0() has returned true. After that, only passes where h0 is true write the
     * stored size, so passes where it is false no longer overwrite it.
     */
    public boolean b;
    public final l_2 a;

    public d_2(l_2 sizeState) {
        this.a = sizeState;
    }

    public final p0_2 a(q0_2 scope, List measurables, long j) {
        int measurableCount = measurables.size();
        ArrayList placeables = new ArrayList<>(measurableCount);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < measurableCount; i++) {
            y1.w_2 measure = ((y1.r_2) measurables.get(i)).t(j);
            maxWidth = Math.max(maxWidth, measure.a);
            // For example, children of 100x50 and 80x120 give a 100x120 layout.
            maxHeight = Math.max(maxHeight, measure.b);
            placeables.add(measure);
        }
        // the size is packed with the width in the high 32 bits and the height in the low 32 bits
        if (scope.h0()) {
            this.b = true;
            l_2 sizeState = this.a;
            long j2 = 4294967295L & ((long) maxHeight);
            // Width 300 and height 200 pack to (300 << 32) | 200. The mask stops a negative height
            // from spreading its sign into the width bits.
            sizeState.a.setValue(new v2.k_2((((long) maxWidth) << 32) | j2));
        } else if (!this.b) {
            l_2 sizeState2 = this.a;
            long j3 = 4294967295L & ((long) maxHeight);
            v2.k_2 intSize = new v2.k_2((((long) maxWidth) << 32) | j3);
            sizeState2.a.setValue(intSize);
        }
        return scope.i0(maxWidth, maxHeight, MapsKt.emptyMap(), new c_2(0, placeables));
    }
}
