/*
 * Bottom-anchored dialog for creating, editing or importing a shopping list: the user types a
 * name, picks a color and sets a budget, and the done action on either field runs saveList. New
 * and imported lists go through NewListTask, which inserts the row and passes it to onSaved, while
 * edits copy editingList and hand the copy to ListCoroutine. While resumed, the dialog registers
 * itself in the shared ExpenseListDefaults keyboard refs so that a hidden keyboard dismisses it. A
 * companion flag keeps show() from opening a second copy.
 */
package app.input

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.background.ListCoroutine
import app.billing.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.misarel.shoppinglist.BaseApplication
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.DialogNewListBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.input.ExpenseListDefaults.callbackRef
import app.input.ExpenseListDefaults.keyboardListener
import app.input.ExpenseListDefaults.keyboardVisible
import app.input.ExpenseListDefaults.viewRef
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A non-null onSaved puts the dialog in import mode in onViewCreated, whatever isEditing says.
 * Callers set isEditing and editingList before showing, because onViewCreated reads them.
 */
class NewListDialog(internal val onSaved: ((ListEntity) -> Unit)? = null) : DialogFragment(), KeyboardVisibilityCallback {
    var isEditing = false
    internal lateinit var binding: DialogNewListBinding
    var editingList: ListEntity? = null
    /**
     * Set in onPause and cleared in onResume, so a keyboard hide that arrives while the fragment
     * is paused does not dismiss the dialog.
     */
    private var isPaused = false

    companion object {
        /**
         * Shared by all instances: true from onStart until onDismiss, and checked by show() so
         * that a second dialog is refused while one is open.
         */
        private var isDialogOpen = false
    }

    /**
     * Stores the inflated binding in the lateinit field that every later callback reads, so
     * nothing may touch binding before this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DialogNewListBinding.inflate(inflater, container, false).also {
                binding = it
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val colors = arrayListOf(R.color.list_color_1, R.color.list_color_2, R.color.list_color_3, R.color.list_color_4, R.color.list_color_5, R.color.list_color_6)


        binding.colorPanel.apply {
            // With no existing list the preselected color is list_color_4, resolved to a color
            // value, while an edited list keeps its stored color.
            setColors(
                selectedColor = editingList?.color ?: context.getColor(R.color.list_color_4),
                items = colors
            )
            setOnColorSelectedListener { }
        }

        // The second handler makes the name field's done action call saveList, and the same holds
        // for the budget field below.
        binding.listName.setupHandlers({ }, { saveList() }, null)

        binding.listName.setName(editingList?.name ?: "")
        ViewEditSwitcher.enterEditMode(binding.listName)
        binding.listName.setTitle(getString(R.string.list_hint))

        // The done button is only shown while the name is not blank
        binding.listName.nameEditBinding.buttonNewItemDone.visibility =
            if (editingList?.name?.isNotBlank() == true) View.VISIBLE else View.GONE
        // Re-evaluated on each text change, so the button appears with the first non-blank
        // character and hides again when the field is cleared or holds only spaces.
        binding.listName.setupTextWatcher {
            binding.listName.nameEditBinding.buttonNewItemDone.visibility =
                if (binding.listName.editText.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        binding.listBudget.setupHandlers({ }, { saveList() }, null)
        binding.listBudget.setTitle(getString(R.string.budget_hint))

        // Import mode is checked before isEditing, so with onSaved set the budget starts at 0 even
        // if editingList has one.
        if (onSaved != null) {
            binding.listBudget.setPrice(0.0)
            binding.layoutTitle.text = getString(R.string.import_list_dialog_title)
        } else {
            if (isEditing) {
                // With isEditing true, editingList must be non-null or this throws.
                val list = editingList!!
                binding.listBudget.setPrice(list.budget)
                binding.layoutTitle.text = getString(R.string.edit_list)
            } else {
                binding.listBudget.setPrice(0.0)
                binding.layoutTitle.text = getString(R.string.new_list)
            }
        }

        binding.buttonClose.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_new_list)

        // The window spans the full width, sits at the bottom and asks for the soft keyboard to be
        // visible when it opens.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val typedValue = TypedValue()
        // The background is the color from the theme's colorPrimaryContainer attribute.
        context?.theme?.resolveAttribute(R.attr.colorPrimaryContainer, typedValue, true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(typedValue.data))
        return dialog
    }

    /**
     * A blank name does nothing on either path and leaves the dialog open.
     */
    private fun saveList() {
        if (!isEditing) {
            // Simple validation to prevent empty lists
            val name = binding.listName.editText.text.toString()
            if (name.isNotBlank()) {
                // The budget is read on the main thread before launching, because the coroutine
                // runs on IO and the dialog is dismissed right after it starts.
                val budget = binding.listBudget.getPrice()
                lifecycleScope.launch(Dispatchers.IO) {
                    NewListTask(name, budget)
                }
                dismiss()
            }
        } else {
            if (binding.listName.editText.text.isNullOrBlank()) return
            // The activity comes from the application's weak reference, not from this fragment's
            // context, and it supplies both the database and the ListCoroutine argument.
            val contextRef = BaseApplication.instanceRef
            val context = contextRef?.get() as MainActivity?
            if (context != null) {
                val list = editingList!!
                // Only the name (trimmed), color and budget change, and the id and every other
                // field carry over from editingList through copy.
                val newList = list.copy(
                    name = binding.listName.editText.text.toString().trim(), color = binding.colorPanel.selectedColor, budget = binding.listBudget.getPrice()
                )
                val dao = ItemDatabase.getInstance(context).itemDao()

                // Uses a standalone IO scope rather than lifecycleScope, so the update keeps
                // running after dismiss tears the fragment down.
                CoroutineScope(Dispatchers.IO).launch {
                    ListCoroutine(dao, newList, context)
                }

                EventLogger.logEvent("event_UpdateList")
                dismiss()
            } else {
                // With no activity nothing is saved. The failure is recorded, and the dialog is
                // dismissed only if it is still attached and its view is visible and attached to a
                // window.
                val runtimeException =
                    IllegalStateException("MainActivity is null or incorrect type during handleNewListDone. Activity=$context")
                FirebaseCrashlytics.getInstance().recordException(runtimeException)

                if (isAdded && !isDetached) {
                    val view = view
                    if (view != null && view.windowToken != null && view.visibility == View.VISIBLE) {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Called through the shared keyboard listener. A hidden keyboard closes the dialog unless it
     * is paused, using dismissAllowingStateLoss, which tolerates state that was already saved. The
     * listener and weak refs are then released and keyboardVisible is reset, so the next
     * registration starts clean.
     */
    override fun onVisibilityChanged2(visible: Boolean) {
        if (!visible) {
            if (!isPaused) {
                dismissAllowingStateLoss()
            }

            val viewTreeObserver = viewRef?.get()?.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
            }
            viewRef?.clear()
            callbackRef?.clear()
            viewRef = null
            callbackRef = null
            keyboardVisible = false
        }

    }


    /**
     * Registers this dialog as the shared keyboard callback only when it is not already the
     * referenced one, so repeated resumes do not add the listener twice. The refs are weak, so the
     * shared object does not hold the view or the dialog.
     */
    override fun onResume() {
        isPaused = false
        super.onResume()

        // Requires the fragment to be attached to an Activity at this point.
        val context = this.context as Activity
        if (callbackRef?.get() != this) {
            val contentView = context.findViewById<View>(android.R.id.content)!!
            viewRef = WeakReference(contentView)
            callbackRef = WeakReference(this)

            contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
        // Focuses the name field and raises the keyboard on every resume.
        KeyboardUtils.focusAndShowKeyboard(requireContext(), binding.listName.editText)
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        isDialogOpen = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Don't show if already displaying
        if (!isDialogOpen && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogOpen = false
    }

    override fun onDestroyView() {
        // Repeats the hidden-keyboard cleanup so the shared listener and refs do not stay
        // registered once this dialog's view is gone.
        viewRef?.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        viewRef?.clear()
        callbackRef?.clear()
        viewRef = null
        callbackRef = null
        keyboardVisible = false

        super.onDestroyView()
    }
}
