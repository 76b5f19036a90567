/*
 * A two-argument predicate on o_2 states. It is true only when both arguments are PostExit, and b
 * is the shared instance.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class i_2 extends Lambda implements Function2 {
    public static final i_2 b = new i_2(2);

    public i_2(int i) {
        super(i);
    }

    public final Object invoke(Object obj, Object obj2) {
        o_2 enterExitState = (o_2) obj;
        o_2 enterExitState2 = (o_2) obj2;
        // For example, (PostExit, PostExit) gives true, while (Visible, Visible) or (Visible,
        // PostExit) gives false.
        return Boolean.valueOf(enterExitState == enterExitState2 && enterExitState2 == o_2.PostExit);
    }
}
