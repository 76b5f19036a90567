/*
 * Shows the shopping lists in a draggable RecyclerView fed by two LiveData streams from an
 * activity-scoped ListViewModel: the lists and their unchecked counts. onViewCreated finds the
 * views, builds the view model from the item DAO, and attaches the touch helper before building
 * the adapter that receives it. It then registers both observers, the FAB handler, the divider and
 * the bottom toolbar. onDestroyView clears the adapter, removes the list observer and detaches the
 * toolbar.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.viewmodels.ListViewModel
import com.misarel.shoppinglist.db.viewmodels.ListViewModelFactory
import androidx.recyclerview.widget.ItemTouchHelper
import app.toolbar.callbacks.AdToolbar
import app.ui.DividerItemDecoration
import app.ui.EntityDiffCallback
import app.ui.listeners.ClickDispatcher
import app.filter.ListsAdapter

/**
 * A fragment showing the lists.
 */
class ListsFragment :
    ToolbarFragment() {
    /**
     * This lookup throws if the toolbar is missing, while the field assigned in onViewCreated
     * tolerates null.
     */
    override fun getToolbar(): AdToolbar =
        requireActivity().findViewById(R.id.bottom_toolbar)!!

    private lateinit var recyclerView: RecyclerView
    lateinit var viewModel: ListViewModel

    lateinit var adapter: ListsAdapter
    /**
     * Created once with the fragment, so the same callback serves each new view and touch helper.
     */
    private val selectionListener = ItemDragCallback(this)
    private var listObserver: ListsObserver? = null
    /**
     * Registered with viewLifecycleOwner, so it stops receiving counts when the view is destroyed.
     */
    private var uncheckedCountsObserver: ListObserver? = null
    /**
     * Nullable so that onDestroyView skips the detach when no toolbar was found.
     */
    private var bottomToolbar: AdToolbar? = null

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_lists, container, false)

    override fun onDestroyView() {
        super.onDestroyView()

        // Remove adapter to avoid leaks
        recyclerView.adapter = null

        // Remove observer
        listObserver?.let {
            viewModel.list.removeObserver(it)
            listObserver = null
        }

        bottomToolbar?.detachLayoutListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the inflated layout lacks this id; recyclerView stays uninitialized
        // until this line runs.
        recyclerView = view.findViewById(R.id.recycler_view_lists)!!

        val dao = ItemDatabase.getInstance(requireActivity()).itemDao()
        val factory = ListViewModelFactory(dao)
        viewModel = ViewModelProvider(requireActivity(), factory)[ListViewModel::class.java]

        // A new touch helper is built for each view and given to the adapter below, so rows can
        // start drags through it.
        val touchHelper = ItemTouchHelper(selectionListener)
        touchHelper.attachToRecyclerView(recyclerView)

        adapter = ListsAdapter(
            EntityDiffCallback(4),
            touchHelper
        )

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        uncheckedCountsObserver = ListObserver(this, 1)
        // Observing the counts starts before the list observer is registered.
        viewModel.uncheckedCounts.observe(viewLifecycleOwner, uncheckedCountsObserver!!)

        // LiveData observer
        listObserver = ListsObserver(this, view)
        viewModel.list.observe(viewLifecycleOwner, listObserver!!)
        // Queued on the main thread, so it runs after the rest of onViewCreated has finished.
        recyclerView.post(ShowBarcodesRunnable(4, this))
        (recyclerView.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false

        // FAB Button
        val fab = view.findViewById<ExtendedFloatingActionButton>(R.id.fab)!!
        fab.setOnClickListener(
            ClickDispatcher(7, this)
        )

        // Divider
        val dividerHeightPx = resources.getDimensionPixelSize(R.dimen.divider_height)
        val divider = DividerItemDecoration(
            recyclerView.context,
            dividerHeightPx,
            3
        )
        recyclerView.addItemDecoration(divider)

        // BottomToolbar
        bottomToolbar = requireActivity().findViewById(R.id.bottom_toolbar)
        // Attached only when the activity has a view with this id.
        bottomToolbar?.attachToRecyclerView(recyclerView, 0)
    }
}
