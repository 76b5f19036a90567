package app.fragments;

import kotlin.Unit;

/**
 * Both variants call saveNewUnit. The variant only tells instances apart and never changes the
 * effect.
 */
public final class MeasureUnitAction implements xg.a_2 {
    public final int variant;
    public final MeasureUnitsFragment fragment;

    public MeasureUnitAction(MeasureUnitsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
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
