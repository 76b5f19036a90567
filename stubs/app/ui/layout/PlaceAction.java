// Stand-in for a Compose layout internal (renamed in the release build), touched only by the
// uncalled Compose copies in app/ui/layout/ (FillFractionModifier, PaddingElement,
// PaddingModifiers): a plain type with the touched members.
package app.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import placement.Placeable;
import placement.PlacementScope;

/** Places the placeable at the origin. */
public final class PlaceAction implements Function1 {
    public final Placeable placeable;
    public final int kind;

    public PlaceAction(Placeable placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementScope.place((PlacementScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
