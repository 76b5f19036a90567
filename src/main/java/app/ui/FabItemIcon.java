/*
 * Composable content for a menu item's icon slot. It draws the item's label through Icon.draw with
 * the two stored longs, or skips the group when the composer reports nothing to redo.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.Icon;
import runtime.Composer;

public final class FabItemIcon implements Function2 {
    public final FabMenuItem item;
    public final long contentColor;
    public final long containerColor;

    public FabItemIcon(FabMenuItem fabMenuItem, long j, long j2) {
        this.item = fabMenuItem;
        this.containerColor = j;
        this.contentColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // As FabMenuItems builds it, containerColor holds the item's iconTint value and
            // contentColor holds that class's duration.
            Icon.draw(this.item.label, null, this.containerColor, this.contentColor, 0L, 0L, 0, false, 0, 0, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
