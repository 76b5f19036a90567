// Stand-in for a Compose / Material 3 internal (renamed in the release build; Compose Material is
// not served), touched only by the uncalled material3 FAB menu pieces in app/ui/ (FabMenuButton,
// FabMenuItems, FabMenuSlot, FabIconContent, FabItemIcon, FabItemText): a plain type
// with the touched members.
package modifiers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return true;
    }
}
