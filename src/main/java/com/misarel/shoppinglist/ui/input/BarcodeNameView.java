package com.misarel.shoppinglist.ui.input;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameViewBinding;

import app.input.BarcodeLookupCoroutine;
import app.input.EditorActionCallback;
import app.internal.CameraScanner;
import app.ui.IndexedProvider;
import app.input.PendingActionCoroutine;
import app.input.ViewEditSwitcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Name field with a barcode: view/edit toggle like {@link NameView}, plus the barcode text and its
 * sign, shown only while a barcode is set.
 */
public final class BarcodeNameView extends ViewEditSwitcher {
    public static final int NONE = 0;
    public PendingActionCoroutine textWatcher;
    public String barcode = "";

    public BarcodeNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edit().buttonBarcode.setOnClickListener(v -> scanBarcode());
    }

    /**
     * The barcode button: the scanned code is looked up among the saved barcodes
     * (BarcodeLookupCoroutine), which fills the name of a known one; cancel is only logged
     * (IndexedProvider 6) and a failure shows a toast.
     */
    private void scanBarcode() {
        Activity activity = (Activity) getContext();
        CameraScanner.startScan(activity, code -> {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new BarcodeLookupCoroutine((String) code, this, activity));
            return Unit.INSTANCE;
        }, new IndexedProvider(6), error -> {
            Toast.makeText(activity, R.string.barcode_scan_error, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }

    private InputSubLayoutBarcodeNameEditBinding edit() {
        return (InputSubLayoutBarcodeNameEditBinding) getEditBinding();
    }

    private InputSubLayoutBarcodeNameViewBinding view() {
        return (InputSubLayoutBarcodeNameViewBinding) getViewBinding();
    }

    @Override
    public final void onEditStarted() {
        edit().editName.requestFocus();
    }

    @Override
    public final void onViewStarted() {
        view().textName.setText(edit().editName.getText());
    }

    public final String getName() {
        return String.valueOf(edit().editName.getText());
    }

    /** Both layouts are written so that either mode shows the same name. */
    public final void setName(String name) {
        view().textName.setText(name);
        edit().editName.setText(name);
    }

    public final String getBarcode() {
        return barcode;
    }

    /** A null or empty barcode hides the barcode text and sign in both layouts. */
    public final void setBarcode(String newBarcode) {
        this.barcode = newBarcode == null ? "" : newBarcode;
        int visibility = barcode.isEmpty() ? View.GONE : View.VISIBLE;
        edit().textBarcode.setText(barcode);
        view().textBarcode.setText(barcode);
        edit().textBarcode.setVisibility(visibility);
        view().textBarcode.setVisibility(visibility);
        edit().itemBarcodeSign.setVisibility(visibility);
        view().itemBarcodeSign.setVisibility(visibility);
    }

    /** Shows the done buttons only while the typed name is not blank (per change: b1_2 kind 29, InputCallbacks kind 4). */
    public final void refresh() {
        int visibility = getName().trim().isEmpty() ? View.GONE : View.VISIBLE;
        edit().buttonNewItemDone.setVisibility(visibility);
        view().buttonNewItemDone.setVisibility(visibility);
    }

    public final EditText getEditText() {
        return edit().editName;
    }

    /** Closes the name field's suggestion popup, when the field has one. */
    public final void dismissDropDown() {
        View field = edit().editName;
        if (field instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) field).dismissDropDown();
        }
    }

    /**
     * onDone runs from the keyboard's editor action and both done buttons; name changes are
     * reported through setupTextWatcher.
     */
    public final void setupHandlers(Function0 onTextChanged, Function0 onDone, Function1 onItemSelected) {
        edit().editName.setOnEditorActionListener(new EditorActionCallback(1, onDone));
        edit().buttonNewItemDone.setOnClickListener(v -> onDone.invoke());
        view().buttonNewItemDone.setOnClickListener(v -> onDone.invoke());
    }

    /** Any earlier watcher is removed first, so only one callback is active. */
    public final void setupTextWatcher(Function1 onAfterTextChanged) {
        if (textWatcher != null) {
            edit().editName.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        textWatcher = new PendingActionCoroutine(onAfterTextChanged, 1);
        edit().editName.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (textWatcher != null) {
            edit().editName.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    @Override
    public void setTitle(String title) {
        view().textNameTitle.setText(title);
        edit().textNameTitle.setText(title);
    }

    @Override
    public final ViewBinding createViewBinding() {
        return InputSubLayoutBarcodeNameViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public final ViewBinding createEditBinding() {
        return InputSubLayoutBarcodeNameEditBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }
}
