package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel
import com.misarel.shoppinglist.ui.input.InputLayoutExpense
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate
import com.misarel.shoppinglist.ui.input.QuantityView
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText
import com.misarel.shoppinglist.ui.toolbars.TopBarcodesToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.filter.ItemListComparator
import app.filter.TrashAdapter
import app.fragments.ScanCallback
import app.fragments.BarcodesFragment
import app.fragments.ExpensesFragment
import app.fragments.ItemListFragment
import app.fragments.ListsFragment
import app.fragments.toggleTrashGroups
import app.fragments.TrashFragment
import app.input.ClearPendingCoroutine
import app.input.InputModeController
import app.input.KeyboardUtils
import app.input.ExpenseListDefaults
import app.input.NewListDialog
import app.input.ViewEditMode
import app.input.ViewEditSwitcher
import app.billing.EventLogger
import app.internal.CameraScanner
import app.ui.IndexedProvider

/**
 * One listener serves many views: kind selects the branch and target is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException on click. Any kind outside 0–15
 * is treated as a TopBarcodesToolbar.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // Without an attached EditText the click does nothing, and the icon is not
                // refreshed either.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            1 -> (target as DropdownMenuDelegate).commit()
            2 -> {
                val delegate = target as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // Keep the cursor where it was while toggling the password mask
                    val selectionEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is negative when the field has no selection, and setSelection
                    // rejects a negative index.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }
            3 -> (target as SelectionToolbarController).handleClick()
            4 -> {
                val fragment = target as BarcodesFragment
                val activity = fragment.requireActivity()
                EventLogger.logEvent("event_BarcodeNew")
                // The event is logged before the scanner starts, so it is recorded even if
                // starting the scan fails.
                CameraScanner.startScan(
                    activity,
                    ScanCallback(fragment, activity),
                    IndexedProvider(4),
                    ScanCallback(activity, fragment)
                )
            }
            5 -> {
                val fragment = target as ExpensesFragment
                // Clearing comes first, so the layout is shown with empty fields.
                fragment.binding.inputLayout.onShown()
                val inputLayout = fragment.binding.inputLayout
                val binding = inputLayout.binding
                // Detach the keyboard visibility listener before showing the input layout
                ExpenseListDefaults.viewRef?.get()?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
                // Runs after the listener removal, because the root view is only reachable through
                // viewRef. All three fields are reset together so the observer reads as
                // unregistered.
                ExpenseListDefaults.viewRef?.clear()
                ExpenseListDefaults.callbackRef?.clear()
                ExpenseListDefaults.viewRef = null
                ExpenseListDefaults.callbackRef = null
                ExpenseListDefaults.keyboardVisible = false
                KeyboardUtils.focusAndShowKeyboard(inputLayout.context, binding.itemName.editText)
                // The done button stays hidden while a new expense is being entered.
                (binding.itemName.editBinding as InputSubLayoutBarcodeNameEditBinding).buttonNewItemDone.visibility = View.GONE
                binding.layoutTitle.text = inputLayout.context.getString(R.string.new_expense)
                inputLayout.update()
                inputLayout.show()
                // Called with true after show(); kind 11 calls the same handler with false after
                // hide().
                inputLayout.onShowOrHideHandler.invoke(true)
            }
            6 -> {
                val fragment = target as ItemListFragment
                fragment.binding.hintDragItems.hintLayout.visibility = View.GONE
                // The static flag covers the running process, and the preference keeps the hint
                // hidden after a restart. Mode 0 is MODE_PRIVATE, and apply() writes
                // asynchronously.
                ItemListFragment.showDragItemsHint = false
                val sharedPreferences = fragment.requireContext().applicationContext
                    .getSharedPreferences("preferences", 0)
                sharedPreferences.edit().putBoolean("show_drag_items_hint", false).apply()
                EventLogger.logEvent("event_HintDragItemsClosed")
            }
            7 -> {
                val fragment = target as ListsFragment
                val dialog = NewListDialog(null)
                val fragmentManager = fragment.requireActivity().supportFragmentManager
                dialog.show(fragmentManager, "AddListDialog")
                EventLogger.logEvent("event_buttonNewListFromActivity")
            }
            8 -> {
                val fragment = target as TrashFragment
                val controller = (fragment.requireActivity() as SelectionToolbarOwner).selectionController
                if (controller != null && controller.isSelectionStarted()) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // If any group (type 1) is expanded, the button collapses all of them. It
                        // expands all only when none is expanded.
                        val hasExpanded = adapter.items.any { it.type == 1 && it.expanded }
                        // The adapter's activity reference must still be set here, or the !!
                        // throws.
                        val activity = adapter.activityRef.get()!!
                        if (hasExpanded) {
                            // Collapse every expanded group
                            adapter.items.forEachIndexed { index, entity ->
                                if (entity.type == 1 && entity.expanded) {
                                    // Entries are replaced by index with copies, so the list keeps
                                    // its size while it is iterated.
                                    adapter.items[index] = entity.copy(expanded = false)
                                }
                            }
                            // Only the collapse path applies this comparator before the common
                            // filter and sort below.
                            adapter.items.sortWith(ItemListComparator(2))
                            activity.findViewById<MaterialButton>(R.id.button_expand_all)!!.icon =
                                activity.getDrawable(R.drawable.ic_folder_all_expand)
                        } else {
                            // Expand every collapsed group
                            adapter.items.forEachIndexed { index, entity ->
                                if (entity.type == 1 && !entity.expanded) {
                                    adapter.items[index] = entity.copy(expanded = true)
                                }
                            }
                            activity.findViewById<MaterialButton>(R.id.button_expand_all)!!.icon =
                                activity.getDrawable(R.drawable.ic_folder_all_collapse)
                        }
                        // Both paths end here: items are filtered by the current query, sorted by
                        // sortMode, and the adapter's list is replaced.
                        adapter.items = ArrayList(TrashViewModel.sort(
                            TrashAdapter.applyFilter(adapter.items, adapter.searchText).toMutableList(),
                            adapter.sortMode
                        ))
                        adapter.onItemsChanged()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // With no controller, or a disabled one, the toggle is left to
                    // toggleTrashGroups on the IO dispatcher.
                    CoroutineScope(Dispatchers.IO).launch { fragment.toggleTrashGroups() }
                }
                // Logged on both paths.
                EventLogger.logEvent("event_buttonExpandAll")
            }
            9 -> {
                val dialog = target as NewListDialog
                // Dismisses only while attached, so repeated clicks do nothing once the dialog is
                // gone.
                if (dialog.isAdded) {
                    dialog.dismiss()
                }
            }
            10 -> {
                val switcher = target as ViewEditSwitcher
                // Clicks in any mode other than VIEW are ignored.
                if (switcher.currentMode == ViewEditMode.VIEW) {
                    ViewEditSwitcher.enterEditMode(switcher)
                }
            }
            11 -> {
                val expense = target as InputLayoutExpense
                expense.hide()
                expense.onShowOrHideHandler.invoke(false)
            }
            12 -> {
                val template = target as InputLayoutGroupTemplate
                template.hide()
                template.onShowOrHideHandler.invoke(false)
            }
            13 -> {
                val controller = target as InputModeController
                // isPendingUpdate blocks re-entry until ClearPendingCoroutine resets it. That reset is
                // launched from finally, so it is scheduled even if applying the mode throws.
                if (!controller.isPendingUpdate) {
                    controller.isPendingUpdate = true
                    try {
                        val isVoiceInput = controller.isVoiceMode
                        // The new mode is the opposite of the current one, and the logged event
                        // names the mode switched to.
                        controller.isVoiceMode = !isVoiceInput
                        controller.showInputLayout(controller.item, !isVoiceInput)
                        if (!isVoiceInput) {
                            EventLogger.logEvent("event_buttonVoiceInputMode")
                        } else {
                            EventLogger.logEvent("event_buttonKeyboardMode")
                        }
                    } finally {
                        CoroutineScope(Dispatchers.Main).launch(block = ClearPendingCoroutine(controller, null, 0))
                    }
                }
            }
            14 -> {
                val quantityView = target as QuantityView
                (quantityView.editBinding as InputSubLayoutQuantityEditBinding).editQuantity.clearFocus()
                (quantityView.editBinding as InputSubLayoutQuantityEditBinding).unitSelect.showDropDown()
            }
            15 -> {
                val priceText = target as TransformingPriceEditText
                priceText.hideTriggerView()
                priceText.setText("")
            }
            else -> (target as TopBarcodesToolbar).sortButtonHandler()
        }
    }
}
