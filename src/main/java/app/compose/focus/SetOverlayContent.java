/*
 * A two-argument function that passes its stored flag and click action, with the layout node
 * received as the first argument, to OverlayUtils.setOverlay; the second argument is not used.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import internal.OverlayUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import runtime.LayoutNode;

public final class SetOverlayContent extends Lambda implements Function2 {
    public final Function0 onClick;
    public final boolean flag;

    /**
     * The arity argument is not stored; the lambda always has arity 2.
     */
    public SetOverlayContent(boolean flag, Function0 onClick, int arity) {
        super(2);
        this.flag = flag;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object childNode, Object nestedScrollDispatcher) {
        Function0 onClick = this.onClick;
        OverlayUtils.setOverlay(this.flag, onClick, (LayoutNode) childNode, 1);
        return Unit.INSTANCE;
    }
}
