/*
 * Edits a price in two modes from ViewEditSwitcher. The value is kept as text in a
 * ResettingEditText, and a formatted copy is shown in the read-only layout. Every read parses the
 * edit text through QuantityFormatter.parseEditableNumber, so getPrice reflects what was typed
 * even while the view layout is shown. setPrice rounds to two decimals and writes the same
 * formatted text to both layouts. The coin icon is sized from one dimension resource when the view
 * is created and on each mode change.
 */
package com.misarel.shoppinglist.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.InputSubLayoutPriceEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutPriceViewBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ui.ImageViewUtils;
import app.ui.QuantityFormatter;

import app.input.EditorActionCallback;
import app.input.ViewEditSwitcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Custom view for inputting prices with view/edit toggle.
 */
public final class PriceView extends ViewEditSwitcher {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The read-only text starts empty, so nothing shows until setPrice or a switch to view mode
     * fills it.
     */
    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((InputSubLayoutPriceViewBinding) getViewBinding()).textPrice.setText("");
        
        // Sizes the coin icon of the view layout, since the read-only layout is the one created
        // alongside the view.
        ImageView priceImageView = ((InputSubLayoutPriceViewBinding) getViewBinding()).imagePrice;
        ImageViewUtils.setSizedIcon(priceImageView, R.drawable.ic_coin, getResources().getDimension(R.dimen.text_size_input_field_icon));
    }

    @Override
    public final void onEditStarted() {
        ((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice.requestFocus();
        
        ImageView priceImageView = ((InputSubLayoutPriceEditBinding) getEditBinding()).imagePrice;
        // The edit layout's icon is set each time editing starts, at the same size as the view
        // icon.
        ImageViewUtils.setSizedIcon(priceImageView, R.drawable.ic_coin, getResources().getDimension(R.dimen.text_size_input_field_icon));
    }

    /**
     * Re-formats the parsed edit value, so the view shows a normalized number rather than the raw
     * typed text.
     */
    @Override
    public final void onViewStarted() {
        ((InputSubLayoutPriceViewBinding) getViewBinding()).textPrice.setText(QuantityFormatter.formatNumber(getEditPrice()));
        
        ImageView priceImageView = ((InputSubLayoutPriceViewBinding) getViewBinding()).imagePrice;
        ImageViewUtils.setSizedIcon(priceImageView, R.drawable.ic_coin, getResources().getDimension(R.dimen.text_size_input_field_icon));
    }

    public final ResettingEditText getPriceEdit() {
        return ((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice;
    }

    public final double getPrice() {
        // Read from the edit field, not the view text, so unsaved typing counts.
        return getEditPrice();
    }

    public final void setPrice(double price) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to two
        // places. So 3.456 becomes 3.46, while 1.005, stored as slightly below 1.005, becomes
        // 1.00.
        String formattedPrice = QuantityFormatter.formatNumber(new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).doubleValue());
        ((InputSubLayoutPriceViewBinding) getViewBinding()).textPrice.setText(formattedPrice);
        ((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice.setText(formattedPrice);
    }

    /**
     * The change callback is only stored on the field, while the editor action is wrapped in
     * EditorActionCallback.
     */
    public final void setupHandlers(Function0 onTextChanged, Function0 onEditorAction, Function1 onItemSelected) {
        ((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice.setOnTextChangedHandler(onTextChanged);
        ((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice.setOnEditorActionListener(new EditorActionCallback(2, onEditorAction));
    }

    /**
     * Both titles are set, so the label stays the same across a mode switch.
     */
    @Override
    public void setTitle(String title) {
        ((InputSubLayoutPriceViewBinding) getViewBinding()).textPriceTitle.setText(title);
        ((InputSubLayoutPriceEditBinding) getEditBinding()).textPriceTitle.setText(title);
    }

    private final double getEditPrice() {
        // Single parse point, shared by getPrice and onViewStarted.
        return QuantityFormatter.parseEditableNumber(((InputSubLayoutPriceEditBinding) getEditBinding()).editPrice.getText());
    }

    @Override
    public final ViewBinding createViewBinding() {
        InputSubLayoutPriceViewBinding binding = InputSubLayoutPriceViewBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }

    @Override
    public final ViewBinding createEditBinding() {
        InputSubLayoutPriceEditBinding binding = InputSubLayoutPriceEditBinding.inflate(
                LayoutInflater.from(getContext()), this, false);
        return binding;
    }
}
