/*
 * Abstract base for input layouts built on OverlayToolbarView and FilterableInput. It holds an
 * edit-mode flag, a dictionary fragment and an after-insert callback. The two late-set properties
 * have checked getters that throw if read before their setter ran, so subclasses must set them
 * before use. hide is left to each subclass.
 */
package app.input;

import android.content.Context;
import android.util.AttributeSet;

import app.filter.FilterableInput;
import app.fragments.InputDictionaryFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for input layouts.
 */
public abstract class InputLayoutBase extends OverlayToolbarView implements FilterableInput {
    /**
     * Plain public flag with no getter; setEditMode only stores it and triggers no refresh.
     */
    public boolean editMode;

    // Dictionary fragment for category input
    public InputDictionaryFragment dictionaryInputFragment;
    // Handler called after an insert
    public Function1 onAfterInsertHandler;

    public InputLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void hide();

    // Description: Get dictionary fragment.
    public final InputDictionaryFragment getDictionaryInputFragment() {
        InputDictionaryFragment inputDictionaryFragment = dictionaryInputFragment;
        if (inputDictionaryFragment != null) return inputDictionaryFragment;
        // Kotlin's uninitialized-property exception is thrown here, so the return null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dictionaryInputFragment");
        return null;
    }

    // Description: Set dictionary fragment.
    public final void setDictionaryInputFragment(InputDictionaryFragment inputDictionaryFragment) {
        // Null is refused; the check throws with "<set-?>" as the parameter name.
        Intrinsics.checkNotNullParameter(inputDictionaryFragment, "<set-?>");
        this.dictionaryInputFragment = inputDictionaryFragment;
    }

    // Description: Get the handler.
    public final Function1 getOnAfterInsertHandler() {
        Function1 function1 = onAfterInsertHandler;
        if (function1 != null) return function1;
        Intrinsics.throwUninitializedPropertyAccessException("onAfterInsertHandler");
        return null;
    }

    // Description: Set the handler.
    public final void setOnAfterInsertHandler(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onAfterInsertHandler = function1;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
