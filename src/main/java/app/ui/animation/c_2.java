/*
 * A placement callback that places every measured child of a list, in list order, at offset (0, 0)
 * in the given scope. When b is 0 each child goes through v_2.e; any other b uses v_2.j. d_2
 * builds it with 0, so all children stack at the layout origin.
 */
package app.ui.animation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import y1.v_2;
import y1.w_2;

public final class c_2 extends Lambda implements Function1 {

    /**
     * Picks the placing call, v_2.e for 0 and v_2.j otherwise.
     */
    public final int b;
    public final ArrayList c;

    public c_2(int i, ArrayList arrayList) {
        super(1);
        this.b = i;
        this.c = arrayList;
    }

    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                v_2 placementScope = (v_2) obj;
                ArrayList list = this.c;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    v_2.e(placementScope, (w_2) list.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            default:
                v_2 placementScope2 = (v_2) obj;
                ArrayList list2 = this.c;
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    v_2.j(placementScope2, (w_2) list2.get(i2), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
