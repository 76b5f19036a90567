/*
 * Runs on demand to detach a keyboard-visibility layout listener whose state lives in static
 * fields of ExpenseListDefaults, reset that shared state, and then focus the given EditText and
 * show the soft keyboard. The mode field picks a switch branch, but case 0 and every other value
 * perform the same steps in the same order.
 */
package app.fragments;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.input.ExpenseListDefaults;
import app.input.KeyboardUtils;

public final class EditTextRunnable implements Runnable
{
	/**
	 * Selects the switch branch in run; any value other than 0 falls to the default branch.
	 */
	public final int mode;
	public final BarcodesFragment owner;

	public final EditText editText;

	public EditTextRunnable(BarcodesFragment owner, EditText editText,int mode)
	{
		this.mode = mode;
		this.owner = owner;
		this.editText = editText;
	}
	@Override
	public final void run() {


		switch (this.mode) {
			case 0:

				// The listener can only be removed through the observer of the view still held;
				// when the reference yields no view, removal is skipped and only the shared state
				// is reset.
				if(ExpenseListDefaults.viewRef!=null) {
					View temp = ExpenseListDefaults.viewRef.get();
					if (temp != null) {
						ViewTreeObserver vto = temp.getViewTreeObserver();
						if (vto != null) {
							vto.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener);
						}
					}
				}
				// Clearing and then nulling both references, together with resetting
				// keyboardVisible, leaves the shared state as if no listener were registered.
				if(ExpenseListDefaults.viewRef!=null) ExpenseListDefaults.viewRef.clear();

				if(ExpenseListDefaults.callbackRef!=null)ExpenseListDefaults.callbackRef.clear();
				ExpenseListDefaults.viewRef = null;
				ExpenseListDefaults.callbackRef = null;
				ExpenseListDefaults.keyboardVisible = false;


				// requireContext throws IllegalStateException if the owning fragment is no longer
				// attached when this runs.
				KeyboardUtils.focusAndShowKeyboard(this.owner.requireContext(), this.editText);
				return;
			default:

				if(ExpenseListDefaults.viewRef!=null) {
					View temp = ExpenseListDefaults.viewRef.get();
					if (temp != null) {
						ViewTreeObserver vto = temp.getViewTreeObserver();
						if (vto != null) {
							vto.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener);
						}
					}
				}
				if(ExpenseListDefaults.viewRef!=null) ExpenseListDefaults.viewRef.clear();
				if(ExpenseListDefaults.callbackRef!=null)ExpenseListDefaults.callbackRef.clear();
				ExpenseListDefaults.viewRef = null;
				ExpenseListDefaults.callbackRef = null;
				ExpenseListDefaults.keyboardVisible = false;

				KeyboardUtils.focusAndShowKeyboard(this.owner.requireContext(), this.editText);
				return;

		}

	}
}
