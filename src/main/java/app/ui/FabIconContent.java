/*
 * Composable content that draws a menu icon. When the composer says the group must run, it builds
 * a modifier from the stored float with IconFactory.create and passes the icon, the stored long
 * and that modifier to FabMenuContent.renderIcon. Otherwise it skips the group.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.IconFactory;
import modifiers.Modifier;
import runtime.Composer;

public final class FabIconContent implements Function2 {
    public final FabIcon tint;
    public final float size;
    public final long delay;

    public FabIconContent(FabIcon fabIcon, long j, float f) {
        this.tint = fabIcon;
        this.delay = j;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = 3 & 1;
        // The low two bits of the flags decide whether to run. A value of 2 there lets the
        // composer skip, and bit 0 is passed on as well.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier painter = IconFactory.create(this.size);
            FabMenuContent.INSTANCE.renderIcon(this.tint, this.delay, painter, composer, 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
