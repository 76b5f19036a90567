/*
 * Edits an amount and its unit in two modes from ViewEditSwitcher. The number lives as text in the
 * edit field, and reads go through quantityOrDefault, which treats empty, zero or negative input
 * as the default of 1. The unit is held by name in measureUnit and checked against measureUnits,
 * the enabled units that refreshUnitSelection copies from MeasureUnitSetup. setupHandlers runs
 * that refresh before wiring the step buttons, the unit drop-down and the edit callbacks. Each
 * quantity or unit change rewrites the read-only text as the number formatted with the unit.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityViewBinding;
import com.misarel.shoppinglist.db.MeasureUnitEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.ui.QuantityFormatter;

import app.filter.MeasureUnitAdapter2;

import app.input.EditorActionCallback;
import app.input.QuantityStepListener;
import app.input.ViewEditSwitcher;

import app.language.MeasureUnitSetup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Custom view for inputting quantities with view/edit toggle.
 */
public final class QuantityView extends ViewEditSwitcher {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts empty until refreshUnitSelection fills it with the enabled units.
     */
    public List<MeasureUnitEntity> measureUnits = (List) CollectionsKt.emptyList();
    /**
     * Unit name in use; "pc" is the fallback whenever a name is not among measureUnits or no units
     * are enabled.
     */
    public String measureUnit = "pc";

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final double getDefaultQuantity() {
        // The quantity used whenever the field is empty or not above zero.
        return 1.0d;
    }

    public final void resetQuantity() {
        setQuantity(getDefaultQuantity());
    }

    public static double getCurrentQuantity(QuantityView quantityView) {
        // Static form of currentOrDefaultQuantity: it reads the edit text and falls back to 1.
        return quantityView.quantityOrDefault(quantityView.getDefaultQuantity());
    }

    public final double currentOrDefaultQuantity() {
        return getCurrentQuantity(this);
    }

    public final String getMeasureUnit() {
        return this.measureUnit;
    }

    @Override
    public final void onEditStarted() {
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.requestFocus();
    }

    /**
     * The unit popup is closed first, so it does not stay open over the read-only layout.
     */
    @Override
    public final void onViewStarted() {
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect.dismissDropDown();
        ((InputSubLayoutQuantityViewBinding) getViewBinding()).textQuantity.setText(formatQuantity(quantityOrDefault(getDefaultQuantity())));
        
        // Normalizes the edit text on the way to view mode: "" or "0" is rewritten as 1, and a
        // positive entry is rewritten in formatQuantity's own form.
        String currentQuantityText = String.valueOf(((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.getText());
        double defaultQuantity = getDefaultQuantity();
        double currentQuantity = currentQuantityText.length() > 0 ? QuantityFormatter.parseLocalizedNumber(currentQuantityText) : 0.0d;
        double newQuantity = currentQuantity > 0.0d ? currentQuantity : defaultQuantity;
        // setQuantity also rewrites the view text, with the same value already shown above.
        setQuantity(newQuantity);
    }

    public final double quantityOrDefault(double fallback) {
        String currentQuantityText = String.valueOf(((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.getText());
        // Empty text becomes 0, so it falls through to the fallback like zero or negative input.
        // Both "" and "-3" give the fallback, while text parsed as 2.5 gives 2.5.
        double currentQuantity = currentQuantityText.length() > 0 ? QuantityFormatter.parseLocalizedNumber(currentQuantityText) : 0.0d;
        return currentQuantity > 0.0d ? currentQuantity : fallback;
    }

    public final String formatQuantity(double quantity) {
        // Always formats with the current measureUnit, so the read-only text follows unit changes.
        return QuantityFormatter.formatQuantity(getContext(), quantity, getMeasureUnit());
    }

    /**
     * Reads the enabled stored units into measureUnits and the drop-down (each time a panel is shown), then
     * takes the unit from measureUnits (the first one), or "pc" when no units are enabled. The label and
     * view text are then refreshed for it.
     */
    public final void refreshUnitSelection() {
        // Only enabled units are kept. A null source gives an empty list.
        Iterable data = MeasureUnitSetup.measureUnits;
        if (data != null) {
            ArrayList<MeasureUnitEntity> enabledUnits = new ArrayList<>();
            for (Object unit : data) {
                if (((MeasureUnitEntity) unit).isEnabled()) {
                    enabledUnits.add((MeasureUnitEntity) unit);
                }
            }
            this.measureUnits = enabledUnits;
        } else {
            this.measureUnits = (List) CollectionsKt.emptyList();
        }
        
        List<MeasureUnitEntity> unitOptions = measureUnits;
        // The adapter gets its own mutable copy, and picking an entry goes through setMeasureUnit,
        // so the name is checked again.
        MeasureUnitAdapter2 measureUnitAdapter = new MeasureUnitAdapter2(getContext(), CollectionsKt.toMutableList(unitOptions), mu ->  {
            setMeasureUnit(((MeasureUnitEntity) mu).getName());
            return null;
        });
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect.setAdapter(measureUnitAdapter);
        
        if (!measureUnits.isEmpty()) {
            // Assigned directly, since the first entry is in measureUnits by construction; any
            // earlier unit choice is replaced on every refresh.
            measureUnit = ((MeasureUnitEntity) CollectionsKt.first(measureUnits)).getName();
        } else {
            measureUnit = "pc";
        }

        AutoCompleteTextView autoCompleteView = ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect;
        // false keeps the AutoCompleteTextView from filtering or opening its popup for this
        // programmatic text.
        autoCompleteView.setText(
            QuantityFormatter.unitLabel(getContext(), measureUnit, false),
                false);
        ((InputSubLayoutQuantityViewBinding) getViewBinding()).textQuantity.setText(formatQuantity(quantityOrDefault(getDefaultQuantity())));
    }

    public final void setupHandlers(Function0 onTextChanged, Function0 onEditorAction, Function1 onDropDownDismissed) {
        // Refreshing first means measureUnits and the adapter are filled before any listener below
        // can fire.
        refreshUnitSelection();

        ((InputSubLayoutQuantityEditBinding) getEditBinding()).buttonQuantityLess.setOnClickListener(new QuantityStepListener(this, onTextChanged, 0));
        
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).buttonQuantityMore.setOnClickListener(new QuantityStepListener(this, onTextChanged, 1));
        
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect.setOnClickListener(v -> {
            // A click toggles the popup, so tapping the unit field while the popup is open closes
            // it.
            AutoCompleteTextView unitSelect = ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect;
            if (unitSelect.isPopupShowing()) {
                unitSelect.dismissDropDown();
            } else {
                unitSelect.showDropDown();
            }
        });
        
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.setOnTextChangedHandler(onTextChanged);
        
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.setOnEditorActionListener(new EditorActionCallback(3, onEditorAction));
        
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped and the current unit stays; onNothingSelected likewise
                // leaves it unchanged.
                MeasureUnitEntity selectedUnit = (MeasureUnitEntity) parent.getItemAtPosition(position);
                if (selectedUnit != null) {
                    setMeasureUnit(selectedUnit.getName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public final void setMeasureUnit(String newMeasureUnit) {
        Iterable list = measureUnits;
        // Names are rebuilt on each call from the current measureUnits. Before any refresh that
        // list is empty, so every name resolves to "pc"; with units [kg, pc], "lb" also becomes
        // "pc".
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object unit : list) {
            names.add(((MeasureUnitEntity) unit).getName());
        }
        // Membership is tested on the exact name or the lower-cased (Locale.ROOT) name, and the
        // caller's casing is stored. For example, "KG" is accepted and stored as "KG" if "kg" is a
        // unit name, and a unit named "Kg" matches itself.
        String lowerCase = newMeasureUnit.toLowerCase(Locale.ROOT);
        this.measureUnit = names.contains(newMeasureUnit) || names.contains(lowerCase) ? newMeasureUnit : "pc";
        AutoCompleteTextView autoCompleteView = ((InputSubLayoutQuantityEditBinding) getEditBinding()).unitSelect;
        // The label and the read-only text are refreshed even when the name fell back to "pc".
        autoCompleteView.setText(
            QuantityFormatter.unitLabel(getContext(), measureUnit, false),
                false);
        ((InputSubLayoutQuantityViewBinding) getViewBinding()).textQuantity.setText(formatQuantity(quantityOrDefault(getDefaultQuantity())));
    }

    /**
     * The view text carries the unit, while the edit field gets the number formatted with an empty
     * unit.
     */
    public final void setQuantity(double quantity) {
        ((InputSubLayoutQuantityViewBinding) getViewBinding()).textQuantity.setText(formatQuantity(quantity));
        ((InputSubLayoutQuantityEditBinding) getEditBinding()).editQuantity.setText(QuantityFormatter.formatQuantity(getContext(), quantity, ""));
    }

    /**
     * Title and quantity share textQuantity, so whichever is written last is shown; the next
     * quantity or unit change replaces the title.
     */
    @Override
    public void setTitle(String title) {
        ((InputSubLayoutQuantityViewBinding) getViewBinding()).textQuantity.setText(title);
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflated with this as parent for layout parameters, but not attached here.
        InputSubLayoutQuantityViewBinding binding = InputSubLayoutQuantityViewBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }

    @Override
    public final ViewBinding createEditBinding() {
        InputSubLayoutQuantityEditBinding binding = InputSubLayoutQuantityEditBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }

    /**
     * Scales by 10^decimalPlaces, rounds half up to an int and scales back. With 2 places, 0.125
     * gives 12.5, rounded to 13, so 0.13, while -0.125 gives -12.5, rounded to -12, so -0.12.
     */
    public static double roundToDecimals(double d, int decimalPlaces) {
        int rounded;
        // The power passes through float before widening back to double; for small place counts
        // such as 2 this is exactly 100.0.
        double f = (float) Math.pow(10.0d, decimalPlaces);
        double multipliedValue = d * f;
        // A NaN input gives a NaN product, which is rejected with IllegalArgumentException instead
        // of being rounded.
        if (Double.isNaN(multipliedValue)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Products outside the int range are clamped before the cast. For example, 30,000,000 at 2
        // places gives 3.0E9, which is clamped to 2147483647 and returns 21474836.47.
        if (multipliedValue > 2.147483647E9d) {
            rounded = Integer.MAX_VALUE;
        } else {
            rounded = multipliedValue < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(multipliedValue);
        }
        return rounded / f;
    }
}
