/*
 * A one-argument function whose behaviour depends on b. Case 0 returns the Boolean unchanged.
 * Cases 2 and 3 keep the low 32 bits of a packed v2.k_2 and zero the high 32 bits. Case 1, and
 * every b outside 0 to 3, return u_2.b for a transition segment. The shared instances c and d
 * cover cases 0 and 1, and the x_2 constructor picks b = 4.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v.n0_2;

public final class f_2 extends Lambda implements Function1 {
    public static final f_2 c = new f_2(1, 0);
    public static final f_2 d = new f_2(1, 1);
    public final int b;

    public f_2(int i, int i2) {
        super(i);
        this.b = i2;
    }

    /**
     * The x_2 argument is not read; it only selects this constructor, which sets b to 4.
     */
    public f_2(x_2 ignored) {
        super(1);
        this.b = 4;
    }

    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            case 1:
                n0_2 segment = (n0_2) obj;
                return u_2.b;
            case 2:
                v2.k_2 intSize = (v2.k_2) obj;
                long packedValue = intSize.a;
                // keeps the low 32 bits and zeroes the high 32 bits
                return new v2.k_2((((long) 0) << 32) | (((long) 4294967295L) & ((long) ((int) (packedValue & 4294967295L)))));
            case 3:
                v2.k_2 intSize2 = (v2.k_2) obj;
                long packedValue2 = intSize2.a;
                // For example, the packed value (300 << 32) | 200 becomes 200, keeping the low
                // half and dropping 300.
                return new v2.k_2((((long) 0) << 32) | (((long) 4294967295L) & ((long) ((int) (packedValue2 & 4294967295L)))));
            default:
                n0_2 segment2 = (n0_2) obj;
                // Every branch returns u_2.b, whichever states the segment spans.
                if (segment2.a(o_2.PreEnter, o_2.Visible)) {
                    return u_2.b;
                }
                return segment2.a(o_2.Visible, o_2.PostExit) ? u_2.b : u_2.b;
        }
    }
}
