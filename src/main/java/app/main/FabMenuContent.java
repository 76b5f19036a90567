/*
 * Wraps the add menu in a themed surface. When the composer cannot skip, it builds a composable
 * lambda around AddItemMenuContent from the activity's fabMenuExpanded state and the two stored
 * ints. It then renders that lambda through ThemeSurface.render; when the composer can skip, the
 * group is skipped.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import material.ThemeSurface;

public final class FabMenuContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int itemPadding;
    public final int itemSpacing;

    public FabMenuContent(MainActivity mainActivity, int itemPadding, int itemSpacing) {
        this.activity = mainActivity;
        this.itemPadding = itemPadding;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // This uses the same skip rule as the inner content: skip only when the low two bits of
        // changed equal 2 and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState expanded = this.activity.fabMenuExpanded;
            // The fixed int is the key Compose uses for this lambda's group. The same expanded
            // state object is passed down, so the inner content reads the activity's current value
            // on each composition.
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, 192034846, true,
                    new AddItemMenuContent(this.activity, this.itemPadding, this.itemSpacing, expanded));
            int flags = 5 ^ 0;
            ThemeSurface.render(null, null, null, content, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
