/*
 * Composable content for a menu item's text slot. It loads a resource by the item's iconRes
 * through IconResources.load and draws it with TextKt.draw in the stored color, inside a keyed
 * replaceable group.
 */
package app.ui;

import com.google.android.gms.internal.ads.MissingBranchException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextKt;
import resources.IconResources;
import runtime.Composer;

public final class FabItemText implements Function2 {
    public final FabMenuItem item;
    public final long contentColor;

    public FabItemText(FabMenuItem fabMenuItem, long j) {
        this.item = fabMenuItem;
        this.contentColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = 2 | 0;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FabMenuItem fabMenuItem = this.item;
            // The field's type makes this test true for every non-null item. A null item takes the
            // else branch, which closes an empty group and throws MissingBranchException.
            if (fabMenuItem instanceof FabMenuItem) {
                composer.startReplaceableGroup(-1386815516);
                int iconRes = fabMenuItem.iconRes;
                TextKt.draw(IconResources.load(iconRes, composer), null, this.contentColor, composer, 56, 4);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1386823081);
                composer.endReplaceableGroup(false);
                throw new MissingBranchException();
            }
        } else {
            // Reached when the flags allow skipping, so nothing is drawn on this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
