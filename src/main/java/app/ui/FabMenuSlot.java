/*
 * Content that repeats one FabMenuContent.renderIcon call with the captured icon, long and
 * modifier. It forwards the stored int unchanged as the last argument and takes a fixed mask from
 * getKey in place of the incoming flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.Modifier;
import runtime.Composer;
import runtime.SnapshotStateEntry;

public final class FabMenuSlot implements Function2 {
    public final FabIcon $icon;
    public final Modifier $modifier;
    public final long $modifier$inlined;
    public final FabMenuContent $content;
    public final int $$changed$inlined;

    /**
     * i2 becomes $$changed$inlined, which is passed as renderIcon's last argument on every call.
     */
    public FabMenuSlot(FabMenuContent contentList, FabIcon fabIcon, long j, Modifier modifier, int i, int i2) {
        this.$content = contentList;
        this.$icon = fabIcon;
        this.$modifier$inlined = j;
        this.$modifier = modifier;
        this.$$changed$inlined = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only checked for null by getClass; the mask passed on is
        // getKey(3073).
        this.$content.renderIcon(this.$icon, this.$modifier$inlined, this.$modifier, composer, SnapshotStateEntry.getKey(3073 | 0), this.$$changed$inlined);
        return Unit.INSTANCE;
    }
}
