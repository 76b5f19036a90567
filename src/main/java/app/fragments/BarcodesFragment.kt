/*
 * Shows the stored product barcodes in a list fed by an activity-scoped view model, and hosts an
 * input panel for entering item names. onViewCreated wires things in a set order: the view model
 * from the product-barcode DAO, then the adapter, then the list observer, then the input panel
 * with its autocomplete and click handlers, then the divider and the bottom toolbar. onDestroyView
 * undoes the adapter, observer and toolbar links made there. After a barcode lookup,
 * updateNameAutoText and clickSearchBarcodeMatch feed the result back into the input panel.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.FragmentBarcodesBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModel
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModelFactory
import com.misarel.shoppinglist.ui.toolbars.TopBarcodesToolbar
import app.filter.BarcodeListAdapter
import app.filter.ShoppingListFilter
import app.input.BarcodeClickListener
import app.toolbar.callbacks.AdToolbar
import app.ui.DividerItemDecoration
import app.ui.EntityDiffCallback
import app.ui.IndexedProvider
import app.ui.listeners.ClickDispatcher
import app.billing.ShoppingSuspendLambda
import androidx.fragment.app.FragmentActivity
import com.misarel.shoppinglist.db.ProductBarcodeEntity

class BarcodesFragment :
    ToolbarFragment() {
    /**
     * The bottom toolbar lives in the activity layout, not in this fragment's binding; the !!
     * throws if the activity has no view with that id.
     */
    override fun getToolbar(): AdToolbar =
        requireActivity().findViewById(R.id.bottom_toolbar)!!

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBarcodesBinding
    /**
     * Obtained with the activity as owner, so the same instance outlives this fragment's view and
     * is shared with other users of that activity.
     */
    private lateinit var viewModel: BarcodesViewModel
    lateinit var adapter: BarcodeListAdapter
    /**
     * Holds the exact instance passed to observe, because removeObserver needs that same object.
     */
    private var itemsObserver: ListObserver? = null

    // ---------------- Data Binding ----------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container.
        binding = FragmentBarcodesBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Runs after the view is gone but before the binding is dropped, so binding can still be read
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Remove adapter to avoid leaks
        binding.recyclerViewBarcodes.adapter = null
        // Remove observer
        itemsObserver?.let {
            // Observing with viewLifecycleOwner already ties the observer to the view; the
            // explicit removal and nulling keep a repeated call from removing twice.
            viewModel.items.removeObserver(it)
            itemsObserver = null
        }
        // Detach from layout listener
        binding.bottomToolbar.detachLayoutListener()
    }

    override fun onPause() {
        // The input panel gets its paused flag before the fragment's own pause handling runs.
        binding.inputLayout.setIsPaused(true)
        super.onPause()
    }

    override fun onResume() {
        // Cleared before super.onResume, so the panel counts as active by the time the fragment
        // resumes.
        binding.inputLayout.setIsPaused(false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModel
        val dao = ItemDatabase.getInstance(requireActivity()).productBarcodeDao()
        val factory = BarcodesViewModelFactory(dao)
        // The activity is the ViewModelStoreOwner, so the factory is only used when no instance
        // exists yet for that activity.
        viewModel = ViewModelProvider(requireActivity(), factory)[BarcodesViewModel::class.java]

        // Adapter & RecyclerView
        adapter = BarcodeListAdapter(
            EntityDiffCallback(1),
            requireActivity(),
            androidx.lifecycle.b1_2(21, this)
        )
        // The layout manager must be set for the RecyclerView to lay out any rows.
        binding.recyclerViewBarcodes.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewBarcodes.adapter = adapter

        // LiveData observer
        itemsObserver = ListObserver(this, 0)
        // Bound to viewLifecycleOwner, so updates are delivered only while the view exists; the !!
        // cannot fail because the field was just assigned.
        viewModel.items.observe(viewLifecycleOwner, itemsObserver!!)
        // Queued on the main thread, so it runs after the rest of onViewCreated has finished.
        binding.recyclerViewBarcodes.post(ShowBarcodesRunnable(3, this))
        (binding.recyclerViewBarcodes.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false

        // Input Layout
        binding.inputLayout.setup(
            listOf(binding.fab),
            requireActivity().findViewById(R.id.topAppBar)!!,
            binding.topToolbar,
            binding.bottomToolbar,
            childFragmentManager,
            { _: Boolean -> },
            { _: com.misarel.shoppinglist.db.ItemEntity -> },
            { _: Any? -> }
        )

        // Autocomplete Fragment for itemName
        val autoCompleteAdapter = binding.inputLayout.dictionaryInputFragment.adapter
        // With no autocomplete adapter, the initial filtering is skipped.
        autoCompleteAdapter?.let { adapter ->
            val filter = ShoppingListFilter(adapter, 1)
            // The suggestions are filtered once with an empty query, before the user types
            // anything.
            filter.filter("")
        }

        // Autocomplete Text Listeners
        binding.inputLayout.binding.itemName.setupHandlers(
            IndexedProvider(7),
            androidx.lifecycle.d_2(24, binding.inputLayout),
            null
        )
        // Added to the same itemName field as the handlers above.
        binding.inputLayout.binding.itemName.setupTextWatcher(
            androidx.lifecycle.b1_2(29, binding.inputLayout)
        )

        // Close button in InputLayout
        binding.inputLayout.binding.buttonClose.setOnClickListener(
            BarcodeClickListener(binding.inputLayout, 1)
        )
        // FAB Button
        binding.fab.setOnClickListener(
            ClickDispatcher(4, this)
        )
        // Sort Itemss Menu Item
        val topToolbar =
            requireActivity().findViewById<TopBarcodesToolbar>(R.id.top_toolbar)!!
        // The sort control is on an activity-level toolbar; the !! throws if the activity has no
        // view with that id.
        topToolbar.setSortButtonHandler(androidx.lifecycle.d_2(22, this))

        // Divider
        val dividerHeightPx = resources.getDimensionPixelSize(R.dimen.divider_height)
        // The divider thickness comes from a dimension resource already converted to pixels.
        val divider = DividerItemDecoration(
            binding.recyclerViewBarcodes.context,
            dividerHeightPx,
            3
        )
        binding.recyclerViewBarcodes.addItemDecoration(divider)

        // BottomToolbar
        binding.bottomToolbar.attachToRecyclerView(binding.recyclerViewBarcodes, 0)
    }

    /**
     * A scanned barcode is already known: the name suggestions are filtered by its product name.
     */
    fun updateNameAutoText(entity: ProductBarcodeEntity) {
        // A new filter is built on each call; with no autocomplete adapter this does nothing.
        binding.inputLayout.dictionaryInputFragment.adapter?.let { adapter ->
            ShoppingListFilter(adapter, 1).filter(entity.productName)
        }
    }

    /**
     * After a scan: ShoppingSuspendLambda kind 2 puts a known barcode into the input panel, or
     * offers to add a new one.
     */
    fun clickSearchBarcodeMatch(entity: ProductBarcodeEntity?, barcode: String, context: FragmentActivity) {
        // The fragment, the lookup result (null when the barcode is unknown), the activity and the
        // raw barcode are handed over together, with lifecycleScope as the scope.
        ShoppingSuspendLambda(this, entity, context, barcode, null, 2).invoke(lifecycleScope, null)
    }
}
