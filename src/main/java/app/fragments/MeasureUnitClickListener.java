/*
 * One click listener class serving four actions of the measure-units screen, chosen by variant.
 * Variant 0 saves a new unit, 1 deletes the unit being edited and hides the input panel, 2 opens
 * the editor for a blank unit, and any other value only hides the panel.
 */
package app.fragments;

import android.view.View;

import app.filter.MeasureUnitAdapter;

import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MeasureUnitClickListener implements View.OnClickListener {
    public final int variant;
    public final MeasureUnitsFragment fragment;

    public MeasureUnitClickListener(MeasureUnitsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.fragment.saveNewUnit();
                break;
            case 1:
                MeasureUnitsFragment measureUnitsFragment = this.fragment;
                MeasureUnitsViewModel measureUnitsViewModel = measureUnitsFragment.viewModel;
                if (measureUnitsViewModel != null) {
                    MeasureUnitEntity measureUnitEntity = measureUnitsFragment.editingUnit;
                    // The delete path requires editingUnit to be set; a null value throws
                    // NullPointerException before deleteUnit is called.
                    Intrinsics.checkNotNull(measureUnitEntity);
                    measureUnitsViewModel.deleteUnit(measureUnitEntity);
                    measureUnitsFragment.hideInputPanel(true);
                    break;
                } else {
                    // A missing view model throws here instead of deleting anything.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 2:
                MeasureUnitsFragment measureUnitsFragment2 = this.fragment;
                MeasureUnitAdapter baseItemsAdapter = measureUnitsFragment2.adapter;
                Intrinsics.checkNotNull(baseItemsAdapter);
                // The blank unit has id 0 and empty strings, and its last argument is the current
                // item count, e.g. 4 listed units give 4, one past the last index.
                measureUnitsFragment2.showEditUnit(
                        new MeasureUnitEntity(
                                0,
                                "",
                                "",
                                true,
                                baseItemsAdapter.items.size()
                        )
                );
                break;
            default:
                this.fragment.hideInputPanel(true);
                break;
        }
    }
}
