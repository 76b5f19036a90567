/*
 * Composable content for the menu body, run with a FloatingActionButtonMenuScope receiver. It
 * walks the item list alongside a list of Boolean flags at the same positions and emits one menu
 * entry for each flagged item. For each entry it remembers a click action tied to the shared
 * onItemClick and that item, and it builds the icon and text contents from the item's colors.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import checks.Intrinsics;
import collections.CollectionHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import functions.LoadCallback;
import lambdas.ComposableLambdas;
import material.FloatingActionButtonMenuItemKt;
import material.FloatingActionButtonMenuScope;
import runtime.Composer;
import runtime.Composers;
import app.text.search.ActionTask;

public final class FabMenuItems implements Function3 {
    public final List items;
    public final long duration;
    /**
     * Must hold at least as many Booleans as items has entries, because the loop indexes it by
     * each item's position.
     */
    public final List visibleFlags;
    public final Function1 onItemClick;

    /**
     * Only the last long becomes duration; the two middle longs are not kept.
     */
    public FabMenuItems(List list, List list2, long j, long j2, Function1 function1, long j3) {
        this.items = list;
        this.visibleFlags = list2;
        this.onItemClick = function1;
        this.duration = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatingActionButtonMenuScope floatingActionButtonMenuScope = (FloatingActionButtonMenuScope) obj;
        Composer composer = (Composer) obj2;
        // Only bits 1 to 3 of this mask are forwarded to each menuItem call, OR'ed with the fixed
        // flags 3456.
        int intValue = (Integer) obj3;
        // Rejects a null scope before any item is read; the message names the receiver of
        // FloatingActionButtonMenu.
        Intrinsics.checkParameter(floatingActionButtonMenuScope, "$this$FloatingActionButtonMenu");
        Iterator it = this.items.iterator();
        int i = 0;
        // Only items whose flag at the same index is set are shown.
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // The index only drops below 0 after int overflow, and that case goes to
            // throwIndexOverflow.
            if (i >= 0) {
                FabMenuItem fabMenuItem = (FabMenuItem) next;
                if ((Boolean) this.visibleFlags.get(i)) {
                    long a = fabMenuItem.backgroundColor.value;
                    long a2 = fabMenuItem.textColor.value;
                    long a3 = fabMenuItem.iconTint.value;
                    Function1 function1 = this.onItemClick;
                    // The non-short-circuit OR makes both changed and changedInstance run on every
                    // pass, so the composer reads the same number of slots each time.
                    boolean changed = composer.changed(function1) | composer.changedInstance(fabMenuItem);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composers.EMPTY) {
                        // A new ActionTask is built on the first pass, or when onItemClick or this
                        // item changed; otherwise the remembered one is reused.
                        rememberedValue = new ActionTask(function1, 3, fabMenuItem);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // menuItem receives the background color and the text color. The icon receives
                    // iconTint and duration, and the text receives the text color.
                    FloatingActionButtonMenuItemKt.menuItem(floatingActionButtonMenuScope, (LoadCallback) rememberedValue, ComposableLambdas.create(1273366746, new FabItemIcon(fabMenuItem, a3, this.duration), composer), ComposableLambdas.create(472299385, new FabItemText(fabMenuItem, a2), composer), null, a, a2, composer, (intValue & 14) | 3456);
                }
                // The index advances for hidden items too, so each flag stays matched to the item
                // at its position.
                i = i2;
            } else {
                CollectionHelpersKt.throwIndexOverflow();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
