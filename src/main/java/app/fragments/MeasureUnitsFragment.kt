/*
 * Lists measure units in a RecyclerView fed by the view model's LiveData and edits one unit at a
 * time in an input panel that showEditUnit opens and hideInputPanel closes. saveNewUnit copies the
 * unit held in editingUnit with the typed names and inserts it through the view model. While the
 * panel is open, keyboard visibility is tracked through static state in ExpenseListDefaults: weak
 * references to the content view and to this callback, plus a global layout listener. When the
 * keyboard closes, onVisibilityChanged2 closes the panel. On pause, the adapter's current items
 * are written on the IO dispatcher.
 */
package app.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.MeasureUnitAdapter
import app.input.ButtonClickListener
import app.input.EditorActionCallback
import app.input.KeyboardUtils
import app.input.KeyboardVisibilityCallback
import app.input.ExpenseListDefaults
import app.input.ViewEditSwitcher
import app.language.UpdateUnitsCoroutine
import app.ui.DelegatingObserver
import app.ui.DividerItemDecoration
import app.ui.EntityDiffCallback
import app.ui.QuantityFormatter
import app.ui.TitledFragment
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.FragmentMeasureUnitsBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameViewBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.MeasureUnitEntity
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModel
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModelFactory
import com.misarel.shoppinglist.ui.activities.SettingsActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fragment displaying, editing and reordering MeasureUnitEntity records using a RecyclerView. */
class MeasureUnitsFragment : Fragment(), TitledFragment, KeyboardVisibilityCallback {
    /**
     * Built while the fragment is constructed and keeps a reference to this fragment; it is
     * attached to the list in onViewCreated.
     */
    private val itemListener: ItemTouchHelper.Callback =
        MeasureUnitsTouchCallback(this)
    private lateinit var binding: FragmentMeasureUnitsBinding
    /**
     * Stays null until onViewCreated runs; onPause unwraps it with !!, so a pause before the view
     * exists throws.
     */
    @JvmField
    var adapter: MeasureUnitAdapter? = null
    lateinit var viewModel: MeasureUnitsViewModel
    /**
     * Set by showEditUnit and read by saveNewUnit, so the panel must be opened before saving; an
     * id of 0 marks a unit that is not stored yet.
     */
    @JvmField
    var editingUnit: MeasureUnitEntity? = null

    /**
     * Mode 3 makes the back press call refresh() on the host, so the host must be a
     * SettingsActivity or the cast fails. The callback is tied to this fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity() as AppCompatActivity).onBackPressedDispatcher.addCallback(
            this, DeferredAction(requireActivity() as AppCompatActivity, 3)
        )

        // The DAO comes from the shared database instance; scoping the provider to this fragment
        // keeps one view model across recreations.
        val dao = ItemDatabase.getInstance(requireActivity()).measureUnitDao()
        viewModel = ViewModelProvider(this, MeasureUnitsViewModelFactory(dao)).get(
            MeasureUnitsViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container is not passed, so the root is returned unattached.
        binding = FragmentMeasureUnitsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The host is cast to SettingsActivity, its fragment reference is cleared, and its options
     * menu is rebuilt.
     */
    override fun onDetach() {
        (requireActivity() as SettingsActivity).fragment = null
        requireActivity().invalidateOptionsMenu()
        super.onDetach()
    }

    /** Leaving the screen stores the units as shown (checkbox states) and hands them to the item panel. */
    override fun onPause() {
        super.onPause()
        // The adapter, context and item list are captured on the main thread before the coroutine
        // starts. The scope is not tied to any lifecycle, so the write can finish after the
        // fragment is gone.
        val adapter = adapter!!
        val context = requireContext()
        val units = adapter.items
        CoroutineScope(Dispatchers.IO).launch {
            UpdateUnitsCoroutine(
                units,
                context
            ).run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The helper is created first because the adapter receives it as a constructor argument.
        val itemTouchHelper = ItemTouchHelper(itemListener)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        adapter =
            MeasureUnitAdapter(
                EntityDiffCallback(5),
                itemTouchHelper,
                this
            )
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, not
        // when the fragment is.
        viewModel.items.observe(
            viewLifecycleOwner,
            DelegatingObserver(MeasureUnitsObserver(this, 0), 4)
        )

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                resources.getDimensionPixelSize(R.dimen.divider_height),
                3
            )
        )

        // One listener class serves all four buttons; the second argument, 0 to 3, selects the
        // action.
        binding.inputLayout.buttonAdd.setOnClickListener(MeasureUnitClickListener(this, 0))
        binding.inputLayout.buttonDelete.setOnClickListener(MeasureUnitClickListener(this, 1))
        binding.fab.setOnClickListener(MeasureUnitClickListener(this, 2))
        binding.inputLayout.buttonClose.setOnClickListener(MeasureUnitClickListener(this, 3))

        val context = requireContext()
        binding.inputLayout.unitName.setTitle(context.getString(R.string.measure_unit_name_singular))
        binding.inputLayout.unitPluralName.setTitle(context.getString(R.string.measure_unit_plural_name))

        // The inline done buttons are hidden; the add button in the panel saves instead.
        binding.inputLayout.unitName.setShowButtonDone(false)
        binding.inputLayout.unitPluralName.setShowButtonDone(false)

        // Done on the singular field only moves focus to the plural field. The same action is
        // wired to the edit-mode button, the keyboard action and the view-mode button.
        val firstNameClick: () -> Unit = { binding.inputLayout.unitPluralName.editText.requestFocus() }
        (binding.inputLayout.unitName.getEditBinding() as InputSubLayoutNameEditBinding).buttonNewItemDone
            .setOnClickListener(ButtonClickListener(2, firstNameClick))
        (binding.inputLayout.unitName.getEditBinding() as InputSubLayoutNameEditBinding).editName
            .setOnEditorActionListener(EditorActionCallback(1, firstNameClick))
        (binding.inputLayout.unitName.getViewBinding() as InputSubLayoutNameViewBinding).buttonNewItemDone
            .setOnClickListener(ButtonClickListener(3, firstNameClick))

        // On the plural field, the same three triggers call saveNewUnit.
        val firstNamSaveClick: () -> Unit = { saveNewUnit() }
        (binding.inputLayout.unitPluralName.getEditBinding() as InputSubLayoutNameEditBinding).buttonNewItemDone
            .setOnClickListener(ButtonClickListener(2, firstNamSaveClick))
        (binding.inputLayout.unitPluralName.getEditBinding() as InputSubLayoutNameEditBinding).editName
            .setOnEditorActionListener(EditorActionCallback(1, firstNamSaveClick))
        (binding.inputLayout.unitPluralName.getViewBinding() as InputSubLayoutNameViewBinding).buttonNewItemDone
            .setOnClickListener(ButtonClickListener(3, firstNamSaveClick))
    }

    fun saveNewUnit() {
        val name = binding.inputLayout.unitName.editText.text.toString()
        val pluralName =
            binding.inputLayout.unitPluralName.editText.text.toString()
        // Both names must be non-empty. With name "kg" and plural "" nothing is saved, and the
        // panel stays open.
        if (name.length > 0 && pluralName.length > 0) {
            // The copy keeps editingUnit's id, so an existing unit is replaced and a unit with id
            // 0 is added.
            val copy = editingUnit!!.copy(
                name = name,
                pluralName = pluralName,
                isEnabled = editingUnit!!.isEnabled,
                order = editingUnit!!.order
            )
            viewModel.insertUnit(
                copy,
                MeasureUnitsObserver(
                    this,
                    1
                )
            )
            // The fields are cleared before the panel closes. Passing true also unregisters the
            // keyboard listener and hides the keyboard.
            binding.inputLayout.unitName.setName("")
            binding.inputLayout.unitPluralName.setName("")
            hideInputPanel(true)
        }
    }

    /**
     * Pass false when the keyboard is already gone, as onVisibilityChanged2 does.
     */
    fun hideInputPanel(resetKeyboard: Boolean) {
        binding.inputLayout.root.visibility = View.GONE
        binding.fab.visibility = View.VISIBLE
        if (resetKeyboard) {
            unregisterFromKeyboardUpdates()
            KeyboardUtils.hideKeyboard(binding.root)
        }
    }

    fun showEditUnit(item: MeasureUnitEntity) {
        // Clearing any earlier registration first means registerForKeyboardUpdates, at the end of
        // this method, does not return early.
        unregisterFromKeyboardUpdates()

        KeyboardUtils.focusAndShowKeyboard(requireContext(), binding.inputLayout.unitName.editText)

        editingUnit = item
        val context = requireContext()
        // The second argument selects the singular (false) or plural (true) label.
        val name = QuantityFormatter.unitLabel(context, item.name, false)
        val pluralName = QuantityFormatter.unitLabel(context, item.pluralName, true)
        binding.inputLayout.unitName.setName(name)
        binding.inputLayout.unitPluralName.setName(pluralName)
        val cursorPositionFinalName = name.length
        val cursorPositionFinalPluralName = pluralName.length
        // The selection is posted so that it runs after the new text is in place, putting the
        // cursor at the end. For name "kg", the cursor goes to 2.
        binding.inputLayout.unitName.editText.post(object : Runnable {
            override fun run() {
                binding.inputLayout.unitName.editText.setSelection(cursorPositionFinalName)
            }
        })
        binding.inputLayout.unitPluralName.editText.post(object : Runnable {
            override fun run() {
                binding.inputLayout.unitPluralName.editText.setSelection(cursorPositionFinalPluralName)
            }
        })

        // An id of 0 means a new unit: the delete button is hidden, and the button and title use
        // the add wording.
        if (item.id == 0L) {
            binding.inputLayout.buttonDelete.visibility = View.GONE
            binding.inputLayout.buttonAdd.setText(getString(R.string.add_item_hint))
            binding.inputLayout.layoutTitle.setText(getString(R.string.new_measure_unit))
        } else {
            binding.inputLayout.buttonDelete.visibility = View.VISIBLE
            binding.inputLayout.buttonAdd.setText(getString(R.string.save_item))
            binding.inputLayout.layoutTitle.setText(getString(R.string.edit_measure_unit))
        }
        binding.fab.visibility = View.GONE
        binding.inputLayout.root.visibility = View.VISIBLE
        ViewEditSwitcher.enterEditMode(binding.inputLayout.unitName)

        // Registration happens last, after the panel is visible and the keyboard has been
        // requested.
        registerForKeyboardUpdates(context)
    }

    /** Detaches the shared keyboard layout listener and clears its registration state. */
    private fun unregisterFromKeyboardUpdates() {
        // The listener is removed using the same shared object that was added, then both
        // references are cleared and the visibility flag is reset.
        ExpenseListDefaults.viewRef?.get()?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
        ExpenseListDefaults.viewRef?.clear()
        ExpenseListDefaults.callbackRef?.clear()
        ExpenseListDefaults.viewRef = null
        ExpenseListDefaults.callbackRef = null
        ExpenseListDefaults.keyboardVisible = false
    }

    /** Registers this fragment for keyboard updates unless a callback is already registered. */
    private fun registerForKeyboardUpdates(context: Context) {
        // Returns whenever any callback is still alive, whether it belongs to this fragment or
        // another.
        if (ExpenseListDefaults.callbackRef?.get() != null) {
            return
        }
        // The context must be an Activity; otherwise the cast throws.
        val activity = context as Activity
        if (ExpenseListDefaults.callbackRef?.get() == this) {
            return
        }
        // The listener watches the layout of the activity's content view, whose size changes as
        // the keyboard opens and closes.
        val view = activity.findViewById<View>(android.R.id.content)!!
        ExpenseListDefaults.viewRef = WeakReference<View>(view)
        ExpenseListDefaults.callbackRef = WeakReference<KeyboardVisibilityCallback>(this)
        view.viewTreeObserver.addOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
    }

    /**
     * Supplies the title shown for this screen through TitledFragment.
     */
    override val titleRes: Int
        get() = R.string.measure_units

    /**
     * Only the hide event matters: the panel closes without hiding the keyboard again, then the
     * listener is removed.
     */
    override fun onVisibilityChanged2(keyboardVisible: Boolean) {
        if (!keyboardVisible) {
            hideInputPanel(false)
            unregisterFromKeyboardUpdates()
        }
    }

}
