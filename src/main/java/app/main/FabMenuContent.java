package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import composables.ComposableBlock;
import composables.ComposableLambdas;

import compose.MutableValue;
import compose.UiComposer;

import kotlin.util.Unit;

import lambdas.Function2;

import material.ThemeSurface;

/**
 * Wraps the add menu in a themed surface and passes the activity's shared expanded flag into it.
 */
public final class FabMenuContent implements Function2 {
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
        UiComposer composer = (UiComposer) composerObject;
        int changed = (Integer) changedObject;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            MutableValue expanded = this.activity.fabMenuExpanded;
            // The key is a fixed literal, so the block keeps the same identity across
            // recompositions.
            ComposableBlock content = ComposableLambdas.create(192034846,
                    new AddItemMenuContent(this.activity, this.itemPadding, this.itemSpacing, expanded), composer);
            int flags = 5 ^ 0;
            ThemeSurface.render(null, null, null, content, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
