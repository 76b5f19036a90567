package app.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Layout that switches between a view binding and an edit binding.
 */
public abstract class ViewEditSwitcher extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;
    // Current mode
    public ViewEditMode currentMode = ViewEditMode.VIEW;
    // View bindings
    public ViewBinding viewBinding;
    public ViewBinding editBinding;
    // Current focus view handler
    public Function1<? super View, Unit> onFocusChangeHandler = new androidx.lifecycle.b1_2(28, this);
    // The listener of focus change location
    public final FocusChangeListener focusListener = new FocusChangeListener(this);
    public ViewEditSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Initialize bindings
        setViewBinding(createViewBinding());
        setEditBinding(createEditBinding());
        // Set up initial views
        View viewRoot = getViewBinding().getRoot();
        viewRoot.setAlpha(1f);
        viewRoot.setVisibility(VISIBLE);
        View editRoot = getEditBinding().getRoot();
        // The edit root starts in the same hidden pose that applyMode gives a hidden view: alpha
        // 0, scale 0.9 and 20 px down.
        editRoot.setAlpha(0f);
        editRoot.setScaleX(0.9f);
        editRoot.setScaleY(0.9f);
        editRoot.setTranslationY(20f);
        editRoot.setVisibility(GONE);
        // Add views to the layout
        addView(getViewBinding().getRoot());
        addView(getEditBinding().getRoot());
        // Set click listener on the view component
        getViewBinding().getRoot().setOnClickListener(v -> ViewEditSwitcher.enterEditMode(ViewEditSwitcher.this));
    }

    /** Force switch mode to edit. */
    public static void enterEditMode(ViewEditSwitcher switcher) {
        // Repeated calls are no-ops, so onEditStarted runs once per switch into edit mode.
        if (switcher.currentMode == ViewEditMode.EDIT) return;
        // The mode is set before applyMode and the callback, so onEditStarted already sees EDIT.
        switcher.currentMode = ViewEditMode.EDIT;
        switcher.applyMode(ViewEditMode.EDIT);
        switcher.onEditStarted();
    }

    /** Force switch mode to view. */
    public static void enterViewMode(ViewEditSwitcher switcher) {
        // Same guard and order as enterEditMode, so onViewStarted sees VIEW and runs once per
        // switch.
        if (switcher.currentMode == ViewEditMode.VIEW) return;
        switcher.currentMode = ViewEditMode.VIEW;
        switcher.applyMode(ViewEditMode.VIEW);
        switcher.onViewStarted();
    }

    /**
     * Properties are set directly with no animator, so the switch is instant. The shown view is
     * reset to full alpha, scale 1 and no offset every time.
     */
    public final void applyMode(ViewEditMode mode) {
        final ViewBinding hidden = (mode == ViewEditMode.EDIT) ? getViewBinding() : getEditBinding();
        final ViewBinding shown = (mode == ViewEditMode.EDIT) ? getEditBinding() : getViewBinding();
        final View hiddenView = hidden.getRoot();
        final View shownView = shown.getRoot();
        // Show the new view first
        shownView.setVisibility(VISIBLE);
        shownView.setAlpha(1f);
        shownView.setScaleX(1f);
        shownView.setScaleY(1f);
        shownView.setTranslationY(0f);
        // Hide the old view immediately
        hiddenView.setAlpha(0f);
        hiddenView.setScaleX(0.9f);
        hiddenView.setScaleY(0.9f);
        hiddenView.setTranslationY(20f);
        hiddenView.setVisibility(GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding a listener to an observer that is not alive throws IllegalStateException.
        if (!getViewTreeObserver().isAlive()) return;
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!getViewTreeObserver().isAlive()) return;
        // This pairs with the add on attach so a detached switcher gets no focus callbacks.
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
    }

    /** Provide binding for ViewMode. */
    public abstract ViewBinding createViewBinding();

    /** Provide binding for EditMode. */
    public abstract ViewBinding createEditBinding();

    /** Called when switched to EditMode. */
    public abstract void onEditStarted();

    /** Called when switched to ViewMode. */
    public abstract void onViewStarted();

    /** Sets the title shown by this view. */
    public abstract void setTitle(String title);

    // Getters and setters
    public final ViewEditMode getCurrentMode() {
        return currentMode;
    }

    public final ViewBinding getViewBinding() {
        // Reading before the constructor's setters have run throws
        // UninitializedPropertyAccessException.
        if (viewBinding == null) Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return viewBinding;
    }

    public final ViewBinding getEditBinding() {
        if (editBinding == null) Intrinsics.throwUninitializedPropertyAccessException("editBinding");
        return editBinding;
    }

    public final void setViewBinding(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.viewBinding = binding;
    }

    public final void setEditBinding(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.editBinding = binding;
    }

    public final void setOnFocusChangeHandler(Function1<? super View, Unit> handler) {
        // A null handler is rejected, and the previous handler stays in place.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.onFocusChangeHandler = handler;
    }
}
