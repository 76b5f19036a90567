/*
 * Switches the input area between three panels (item, folder and voice), inflating each one on
 * first use and reusing it afterwards. showInputLayout stores the entity as the shared item and
 * hides any current panel without restoring the surrounding views. It then picks a panel from the
 * voice flag and entity.type, binds the entity, swaps the mode-button icons and reports that the
 * panel is shown. hideInputLayout removes the keyboard listener held in ExpenseListDefaults unless
 * the panel is editing, and brings back FABs, bars and navigation when asked. The item and folder
 * panels hand inserts to saveItem, and every lateinit field must be set before the first
 * showInputLayout call.
 */
package app.input

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import app.assistant.AiResponseHandler
import app.billing.EventLogger
import app.filter.ShoppingListFilter
import app.fragments.InputDictionaryFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutBinding
import com.misarel.shoppinglist.databinding.InputLayoutGroupBinding
import com.misarel.shoppinglist.databinding.InputLayoutItemBinding
import com.misarel.shoppinglist.databinding.InputLayoutVoiceBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameViewBinding
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.ui.input.InputLayoutGroup
import com.misarel.shoppinglist.ui.input.InputLayoutItem
import com.misarel.shoppinglist.ui.input.InputLayoutVoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources

class InputModeController {
    /**
     * Its root context supplies the icon drawables and must be a MainActivity for saveItem.
     */
    lateinit var binding: InputLayoutBinding

    /**
     * The inflated views are kept so that each panel is inflated at most once.
     */
    var itemInputView: View? = null
    var folderInputView: View? = null
    var voiceInputView: View? = null
    lateinit var buttonNewInputMode: MaterialButton
    lateinit var buttonCurrentInputMode: MaterialButton
    lateinit var fabViews: List<View>
    /**
     * Called with true when views are restored and false when the top chrome is hidden; when null,
     * both calls are skipped.
     */
    var fabVisibilityHandler: ((Boolean) -> Unit)? = null
    lateinit var topAppBarView: View
    lateinit var topToolbarView: View
    lateinit var fragmentManager: FragmentManager
    lateinit var bottomNavigationView: View
    lateinit var hintView: View
    /**
     * Set by showInputLayout. saveItem reads its type and groupId, so it must be set before any
     * save.
     */
    lateinit var item: ItemEntity
    /**
     * Keeps pointing at the last shown panel after it is hidden.
     */
    var currentInputLayout: InputLayoutBase? = null
    var inputLayoutItem: InputLayoutItem? = null
    var inputLayoutGroup: InputLayoutGroup? = null
    var inputLayoutVoice: InputLayoutVoice? = null
    lateinit var micPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Reports at controller level; it is fired with true after a panel is bound and with false
     * only when views are restored.
     */
    lateinit var onShowOrHideHandler: (Boolean) -> Unit
    /**
     * Passed on to each panel when that panel is first set up.
     */
    lateinit var onInputLayoutShowOrHideHandler: (Boolean) -> Unit

    /**
     * Read by hideTopChrome and saveItem; it is not assigned in this class.
     */
    @JvmField
    var isVoiceMode = false
    var isPendingUpdate = false

    /** True while the current panel edits a stored entry. */
    val isEditMode: Boolean
        get() = currentInputLayout?.editMode == true

    /** After a new insert, editing continues on the stored row's [id]. */
    fun startEdit(scope: CoroutineScope, id: Long) {
        // The isInitialized check makes this a no-op if no panel has been shown yet, which avoids
        // an exception on the lateinit item.
        if (this::item.isInitialized) item = item.copy(id = id)
    }

    fun showInputLayout(entity: ItemEntity, isVoice: Boolean) {
        // The shown entity is the controller's item: saveItem picks its event from it and the
        // input-mode button shows it again in the other mode.
        item = entity
        // Passing false hides the previous panel without restoring bars or firing the false
        // callback, so switching panels keeps the chrome hidden.
        hideInputLayout(false)
        val layout: InputLayoutBase
        if (isVoice) {
            // Setup runs only the first time; later calls reuse the same panel together with its
            // listeners.
            if (inputLayoutVoice == null) {
                if (voiceInputView == null) {
                    voiceInputView = binding.inputLayoutVoice.inflate()
                }
                val inputLayoutVoice = InputLayoutVoiceBinding.bind(voiceInputView!!).inputLayoutVoice
                this.inputLayoutVoice = inputLayoutVoice
                inputLayoutVoice.fabViews = fabViews
                inputLayoutVoice.topAppBarView = topAppBarView
                inputLayoutVoice.topToolbarView = topToolbarView
                inputLayoutVoice.bottomNavigationView = bottomNavigationView
                inputLayoutVoice.onShowOrHideHandler = onInputLayoutShowOrHideHandler
                inputLayoutVoice.micPermissionLauncher = micPermissionLauncher
                // Functions the assistant may call while the voice input is active
                AiResponseHandler.functionHandlers["create_list"] = inputLayoutVoice::actionCreateList
                AiResponseHandler.functionHandlers["add_items_to_list_bulk"] = inputLayoutVoice::actionAddItemsToListBulk
                AiResponseHandler.functionHandlers["get_lists_by_name"] = inputLayoutVoice::actionGetListsByName
                val voiceComponentBinding = inputLayoutVoice.binding
                // The panel's return value decides whether the touch event is consumed.
                voiceComponentBinding.buttonVoice.setOnTouchListener { view, event ->
                    inputLayoutVoice.onVoiceButtonTouch(view, event)
                }
                voiceComponentBinding.buttonAdd.setOnClickListener { inputLayoutVoice.onAddClick() }
                voiceComponentBinding.buttonCancel.setOnClickListener { inputLayoutVoice.onCancelClick() }
                voiceComponentBinding.buttonClose.setOnClickListener { inputLayoutVoice.onCloseClick() }
            }

            layout = inputLayoutVoice!!
        } else if (entity.type == 1) {
            if (inputLayoutGroup == null) {
                if (folderInputView == null) {
                    folderInputView = binding.inputLayoutFolder.inflate()
                }
                val inputLayoutGroup = InputLayoutGroupBinding.bind(folderInputView!!).inputLayoutGroup
                this.inputLayoutGroup = inputLayoutGroup
                val groupComponentBinding = inputLayoutGroup.binding
                inputLayoutGroup.fabViews = fabViews
                inputLayoutGroup.topAppBarView = topAppBarView
                inputLayoutGroup.topToolbarView = topToolbarView
                inputLayoutGroup.bottomNavigationView = bottomNavigationView
                inputLayoutGroup.onShowOrHideHandler = onInputLayoutShowOrHideHandler
                inputLayoutGroup.onInsertHandler = { saveItem(it) }
                inputLayoutGroup.setDictionaryInputFragment(InputDictionaryFragment())
                // commit() is asynchronous, so the fragment may not be attached when the next
                // lines run.
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame_dictionary_group, inputLayoutGroup.dictionaryInputFragment)
                transaction.commit()
                inputLayoutGroup.dictionaryInputFragment.prefilledTemplate = inputLayoutGroup
                // Runs a dictionary-mode filter with an empty query, and only when the fragment
                // already has an adapter.
                inputLayoutGroup.dictionaryInputFragment.adapter?.let { ShoppingListFilter(it, ShoppingListFilter.MODE_DICTIONARY).filter("") }
                val itemName = groupComponentBinding.itemName
                // One lambda is shared by the done buttons of both name sub-layouts and by the
                // editor action.
                val onNameDone = { inputLayoutGroup.onNameDone() }
                (itemName.editBinding as InputSubLayoutNameEditBinding).buttonNewItemDone
                    .setOnClickListener { onNameDone() }
                (itemName.editBinding as InputSubLayoutNameEditBinding).editName
                    .setOnEditorActionListener { _, _, _ ->
                        onNameDone()
                        // Returning true marks the editor action as handled.
                        true
                    }
                (itemName.viewBinding as InputSubLayoutNameViewBinding).buttonNewItemDone
                    .setOnClickListener { onNameDone() }
                groupComponentBinding.itemName.setupTextWatcher { inputLayoutGroup.onNameTextChanged() }
                groupComponentBinding.buttonClose.setOnClickListener { inputLayoutGroup.onCloseClick() }
            }

            layout = inputLayoutGroup!!
        } else {
            if (inputLayoutItem == null) {
                if (itemInputView == null) {
                    itemInputView = binding.inputLayoutItem.inflate()
                }
                val inputLayoutItem = InputLayoutItemBinding.bind(itemInputView!!).inputLayoutItem
                this.inputLayoutItem = inputLayoutItem
                val itemComponentBinding = inputLayoutItem.binding
                inputLayoutItem.fabViews = fabViews
                inputLayoutItem.topAppBarView = topAppBarView
                inputLayoutItem.topToolbarView = topToolbarView
                inputLayoutItem.bottomNavigationView = bottomNavigationView

                // The lambda captures the handler's value at setup time, so reassigning the field
                // later does not reach this panel.
                val showOrHideHandler = onInputLayoutShowOrHideHandler
                inputLayoutItem.onShowOrHideHandler = { isShown -> showOrHideHandler(isShown) }
                inputLayoutItem.onInsertHandler = { saveItem(it) }
                inputLayoutItem.setDictionaryInputFragment(InputDictionaryFragment())
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.content_frame_dictionary_item, inputLayoutItem.dictionaryInputFragment)
                transaction.commit()
                inputLayoutItem.dictionaryInputFragment.prefilledTemplate = inputLayoutItem
                inputLayoutItem.dictionaryInputFragment.adapter?.let { ShoppingListFilter(it, ShoppingListFilter.MODE_DICTIONARY).filter("") }
                val itemName = itemComponentBinding.itemName
                // The name's change callback is empty; name edits go through the text watcher set
                // on the next line.
                itemName.setupHandlers({ }, { inputLayoutItem.onNameDone() }, null)
                itemComponentBinding.itemName.setupTextWatcher { inputLayoutItem.onNameTextChanged() }
                val itemPrice = itemComponentBinding.itemPrice
                itemPrice.setupHandlers({ inputLayoutItem.onPriceChanged() }, { inputLayoutItem.onPriceDone() }, null)
                itemComponentBinding.itemPrice.setTitle(inputLayoutItem.context.getString(R.string.price_hint))
                val itemTotalPrice = itemComponentBinding.itemTotalPrice
                itemTotalPrice.setupHandlers(
                    { inputLayoutItem.onTotalPriceChanged() },
                    { inputLayoutItem.onTotalPriceDone() },
                    null
                )
                itemComponentBinding.itemTotalPrice.setTitle(inputLayoutItem.context.getString(R.string.total_price_hint))
                itemComponentBinding.buttonClose.setOnClickListener { inputLayoutItem.onCloseClick() }
                val itemQuantity = itemComponentBinding.itemQuantity
                itemQuantity.setupHandlers(
                    { inputLayoutItem.onQuantityChanged() },
                    { inputLayoutItem.onQuantityDone() },
                    null
                )
                itemComponentBinding.itemQuantity.setTitle(inputLayoutItem.context.getString(R.string.quantity_hint))
                itemComponentBinding.buttonCreateTemplate.setOnClickListener { inputLayoutItem.onCreateTemplateClick() }
            }

            layout = inputLayoutItem!!
        }

        // onShown runs before bindItem. The second argument is true for any stored id, so an
        // entity with id 42 opens in edit mode and id 0 opens as a new entry.
        currentInputLayout = layout
        layout.onShown()
        currentInputLayout?.bindItem(entity, entity.id != 0L)
        if (isVoice) {
            // The hint shows only in voice mode and only for type 0 entities.
            hintView.setVisibility(if (entity.type == 0) View.VISIBLE else View.GONE)
            // The new-mode button shows the icon of the mode you would switch to, and the
            // current-mode button shows the active mode.
            buttonNewInputMode.setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_keyboard_input))
            buttonCurrentInputMode.setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_speech_to_text))
        } else {
            hintView.setVisibility(View.GONE)
            buttonNewInputMode.setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_speech_to_text))
            buttonCurrentInputMode.setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_keyboard_input))
        }

        buttonNewInputMode.invalidate()
        buttonCurrentInputMode.invalidate()
        onShowOrHideHandler.invoke(true)
    }

    fun hideInputLayout(restoreViews: Boolean) {
        // With no panel shown yet, nothing happens, including the restore of views.
        val layout: InputLayoutBase? = currentInputLayout
        if (layout != null) {
            hintView.setVisibility(View.GONE)
            layout.setVisibility(View.GONE)
            // A panel in edit mode keeps its keyboard listener and the keyboard stays open.
            if (!layout.isEditModeActive()) {
                val viewRef = ExpenseListDefaults.viewRef
                if (viewRef != null) {
                    // The view is held by reference and may already be gone, so each step is
                    // null-checked before the global layout listener is removed.
                    val view: View? = viewRef.get() as View?
                    if (view != null) {
                        val observer: ViewTreeObserver? = view.getViewTreeObserver()
                        if (observer != null) {
                            observer.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
                        }
                    }
                }

                // Both references are cleared and then dropped, and keyboardVisible is reset so
                // later readers see no keyboard.
                ExpenseListDefaults.viewRef?.clear()

                ExpenseListDefaults.callbackRef?.clear()

                ExpenseListDefaults.viewRef = null
                ExpenseListDefaults.callbackRef = null
                ExpenseListDefaults.keyboardVisible = false
                KeyboardUtils.hideKeyboard(layout)
            }

            if (restoreViews) {
                // Only the handler is invoked; the FAB list itself is not touched here.
                fabViews.let { fabVisibilityHandler?.invoke(true) }
                // Both mode buttons are hidden when the panel closes, whatever the mode.
                buttonNewInputMode.setVisibility(View.GONE)
                buttonCurrentInputMode.setVisibility(View.GONE)
                topAppBarView.setVisibility(View.VISIBLE)
                topToolbarView.setVisibility(View.VISIBLE)
                bottomNavigationView.setVisibility(View.VISIBLE)
                hintView.setVisibility(View.GONE)
                onShowOrHideHandler.invoke(false)
            }
        }
    }

    /**
     * Hides FABs, both bars and navigation. With isVoiceMode false both mode buttons become
     * visible; with it true both are gone.
     */
    fun hideTopChrome() {
        fabViews.let { fabVisibilityHandler?.invoke(false) }
        buttonNewInputMode.visibility = if (!isVoiceMode) View.VISIBLE else View.GONE
        buttonCurrentInputMode.visibility = if (isVoiceMode) View.GONE else View.VISIBLE
        topToolbarView.visibility = View.GONE
        topAppBarView.visibility = View.GONE
        bottomNavigationView.visibility = View.GONE
    }

    /**
     * The insert runs on a new IO-dispatcher scope that is not tied to any lifecycle, so this
     * returns and logs before the write finishes. The event is chosen from the controller's item,
     * not from the argument: a shown entity with type 0 and groupId 5 logs event_InsertFolderItem.
     */
    fun saveItem(item: ItemEntity) {
        val context: Context = binding.root.context
        // Throws ClassCastException if the binding's context is not a MainActivity.
        val activity = context as MainActivity
        CoroutineScope(Dispatchers.IO).launch {
            activity.insertItem(item)
        }
        // Only voice mode closes the panel and restores the views after each save; the other
        // panels stay open.
        if (isVoiceMode) {
            hideInputLayout(true)
        }

        if (this.item.type == 0) {
            if (this.item.groupId == 0L) {
                EventLogger.logEvent("event_InsertItem")
            } else {
                EventLogger.logEvent("event_InsertFolderItem")
            }
        } else {
            EventLogger.logEvent("event_CreateFolder")
        }
    }
}
