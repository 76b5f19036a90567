/*
 * Function0 wrapper whose invoke saves a new unit through the fragment; both variant values lead
 * to the same saveNewUnit call, and it returns Unit.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeasureUnitAction implements Function0<Unit> {
    public final int variant;
    public final MeasureUnitsFragment fragment;

    public MeasureUnitAction(MeasureUnitsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.fragment.saveNewUnit();
                break;
            default:
                this.fragment.saveNewUnit();
                break;
        }
        return Unit.INSTANCE;
    }
}
