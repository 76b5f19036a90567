/*
 * Shows the purchase history: checked items read through a view model, with date separators, an
 * input panel for adding expenses, and top and bottom toolbars. onCreate builds the view model
 * with an unbounded date range, and onCreateView inflates the binding. onViewCreated then wires
 * the adapter, two LiveData observers, the input panel's handlers and a child dictionary fragment,
 * so it needs both earlier steps to have run. The listener objects built here get this fragment
 * and share its public fields. onPause and onResume pause and resume the input panel around the
 * superclass calls.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentExpensesBinding;
import com.misarel.shoppinglist.databinding.InputLayoutExpenseBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.CheckedItemViewModel;
import com.misarel.shoppinglist.db.viewmodels.CheckedItemViewModelFactory;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.InputLayoutExpense;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.input.QuantityView;
import com.misarel.shoppinglist.ui.toolbars.BottomExpensesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopExpensesToolbar;

import app.filter.ActionHandler;
import app.filter.CheckedItemsAdapter;
import app.filter.DictionaryAdapter;
import app.filter.ShoppingListFilter;
import app.input.ExpenseUpdater;
import app.input.InputCallbacks;
import androidx.fragment.app.FragmentManager;
import app.toolbar.callbacks.AdToolbar;
import app.ui.DelegatingObserver;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ListChangeObserver;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.DateSeparatorDecoration;
import app.ui.IndexedProvider;
import app.ui.TitledFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpensesFragment extends ToolbarFragment implements TitledFragment {

    /**
     * Set in onCreate and kept for the fragment's whole life, across view recreation.
     */
    public CheckedItemViewModel viewModel;
    /**
     * Replaced on each onCreateView; the lifecycle methods below read it without a null check,
     * except getToolbar.
     */
    public FragmentExpensesBinding binding;
    /** True while the search field is open; an empty result then keeps the no-items hint hidden. */
    public boolean searching = false;
    /** True when the last emitted history was empty. */
    public boolean noItems = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The database instance is fetched with the activity as its context, and its item DAO goes
        // into the factory.
        ItemDatabase dbInstance = ItemDatabase.Companion.getInstance(requireActivity());

        CheckedItemViewModelFactory factory = new CheckedItemViewModelFactory(dbInstance.itemDao());
        // The provider uses this fragment's own ViewModelStore, so the model outlives view
        // recreation and configuration changes but is not shared with other fragments.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
        // Canonical names are null for local and anonymous classes, which is why such classes are
        // rejected here.
        String qualifiedName = CheckedItemViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the canonical name, the same key that get(Class)
        // builds, so a lookup by class alone returns this same instance.
        viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), CheckedItemViewModel.class);

        // The range 0 to Long.MAX_VALUE excludes no entry with a non-negative date, so the full
        // history shows at start.
        viewModel.setDateRange(0, Long.MAX_VALUE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        FragmentExpensesBinding binding
                = FragmentExpensesBinding.inflate(getLayoutInflater());
        this.binding = binding;

        // Each new view gets its own decoration, because the RecyclerView is recreated with the
        // view.
        final DateSeparatorDecoration ci
                = new DateSeparatorDecoration(requireContext());
        binding.recyclerView.addItemDecoration(ci);

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentExpensesBinding binding = this.binding;
        // Dropping the adapter detaches it from the view that is going away. The toolbar's layout
        // listener is removed too, which pairs with attachToRecyclerView in onViewCreated.
        binding.recyclerView.setAdapter(null);
        binding.bottomToolbar.detachLayoutListener();
    }


    /**
     * Pauses the input layout before the superclass call. It must stay paired with the unpause in
     * onResume.
     */
    @Override
    public void onPause() {
        binding.inputLayout.setIsPaused(true);
        super.onPause();
    }


    @Override
    public void onResume() {
        binding.inputLayout.setIsPaused(false);
        super.onResume();
    }


    /**
     * Relies on onCreate having set viewModel and onCreateView having set binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentExpensesBinding binding = this.binding;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        CheckedItemsAdapter adapter = new CheckedItemsAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        final CheckedItemViewModel viewModel = this.viewModel;
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Both observers are tied to the view lifecycle owner. They stop when the view is
        // destroyed, so a recreated view adds fresh ones rather than duplicates.
        viewModel.getItemsAll().observe(
                lifecycleOwner, new DelegatingObserver(new ExpensesUpdateListener(this, 0), 1));

        viewModel.getItems().observe(
                lifecycleOwner,
                new DelegatingObserver(new app.ui.layout.ActionHandler(adapter, 11, this), 1));

        adapter.registerAdapterDataObserver(new ListChangeObserver(3, this));

        // ExpensesUpdateListener kinds 0 to 3 each serve one hook here: all-items updates, adapter
        // totals, panel show and hide, and after-insert.
        adapter.totalListener = new ExpensesUpdateListener(this, 1);

        final InputLayoutExpense inputLayout = binding.inputLayout;

        // A one-item list, so the FAB is the only view handed to the input panel.
        final List fabViews = CollectionsKt.listOf(binding.fab);

        // Looked up in the activity, not in this layout, so it is null if the activity has no view
        // with that id.
        final View topAppBar = requireActivity().findViewById(R.id.topAppBar);
        final TopExpensesToolbar topToolbar = binding.topToolbar;
        final BottomExpensesToolbar bottomNavigation = binding.bottomToolbar;
        final FragmentManager fragmentManager = getChildFragmentManager();
        final ExpensesUpdateListener expensesUpdateListener = new ExpensesUpdateListener(this, 2);
        final ActionHandler dictionaryModel = new ActionHandler(5);
        final ExpensesUpdateListener onAfterInputListener = new ExpensesUpdateListener(this, 3);

        final InputLayoutExpenseBinding inputBinding = inputLayout.binding;
        inputLayout.setFabViews(fabViews);
        inputLayout.setTopAppBarView(topAppBar);
        inputLayout.setTopToolbarView(topToolbar);
        inputLayout.setBottomNavigationView(bottomNavigation);
        inputLayout.setOnShowOrHideHandler(expensesUpdateListener);
        inputLayout.setOnInsertHandler(dictionaryModel);
        inputLayout.setOnAfterInsertHandler(onAfterInputListener);
        inputLayout.setDictionaryInputFragment(new InputDictionaryFragment());

        // Put the dictionary fragment into its container and link it to the input layout
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace clears the container first, so a recreated view does not stack dictionary
        // fragments. commit is asynchronous, so the child fragment may not have its view yet when
        // the next lines run.
        transaction.replace(R.id.content_frame_dictionary_item, inputLayout.getDictionaryInputFragment());
        transaction.commit();
        InputDictionaryFragment dictionaryInputFragment = inputLayout.getDictionaryInputFragment();
        dictionaryInputFragment.prefilledTemplate = inputLayout;
        DictionaryAdapter dictionaryAdapter = inputLayout.getDictionaryInputFragment().adapter;
        // The null check covers an adapter that is not set yet; if one exists, an empty-string
        // filter is applied to it.
        if (dictionaryAdapter != null) {
            new ShoppingListFilter(dictionaryAdapter, 1).filter("");
        }

        BarcodeNameView itemName = inputBinding.itemName;
        // Name, price, total price and quantity each get their own ExpenseUpdater kind (0 to
        // 6). The kinds must stay distinct.
        itemName.setupHandlers(new IndexedProvider(8), new ExpenseUpdater(inputLayout, 0), null);
        // The text watcher is set apart from the handlers, and InputCallbacks kind 0 is bound to
        // the same panel.
        inputBinding.itemName.setupTextWatcher(new InputCallbacks(0, inputLayout));

        PriceView itemPrice = inputBinding.itemPrice;
        itemPrice.setupHandlers(new ExpenseUpdater(inputLayout, 1),
                new ExpenseUpdater(inputLayout, 2), null);
        inputBinding.itemPrice.setTitle(inputLayout.getContext().getString(R.string.price_hint));

        PriceView itemTotalPrice = inputBinding.itemTotalPrice;
        itemTotalPrice.setupHandlers(new ExpenseUpdater(inputLayout, 3),
                new ExpenseUpdater(inputLayout, 4), null);
        inputBinding.itemTotalPrice.setTitle(inputLayout.getContext().getString(R.string.total_price_hint));

        inputBinding.buttonClose.setOnClickListener(new ClickDispatcher(11, inputLayout));

        QuantityView itemQuantity = inputBinding.itemQuantity;
        itemQuantity.setupHandlers(new ExpenseUpdater(inputLayout, 5),
                new ExpenseUpdater(inputLayout, 6), null);
        inputBinding.itemQuantity.setTitle(inputLayout.getContext().getString(R.string.quantity_hint));

        // The FAB click goes through ClickDispatcher kind 5 with this fragment, while the close
        // button uses kind 11 with the panel.
        binding.fab.setOnClickListener(new ClickDispatcher(5, this));
        topToolbar.getListSelectView().setListSelectedHandler(new androidx.lifecycle.b1_2(25, adapter));

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);

        // Launched on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled when
        // the fragment is destroyed, not when only its view is.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                TemplateSearchAdapterKt.templateSearchBlock(this));

        // Attached last, after the adapter is set; onDestroyView detaches it.
        binding.bottomToolbar.attachToRecyclerView(binding.recyclerView, 0);
    }


    @Override
    public AdToolbar getToolbar() {
        FragmentExpensesBinding binding = this.binding;
        // A null binding throws an uninitialized-property exception that names the field, so the
        // return below it is only reached with a set binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            BottomExpensesToolbar bottomToolbar = binding.bottomToolbar;
            return bottomToolbar;
        }
    }


    /**
     * When onCreate has not run, the field is null and an uninitialized-property exception names
     * the field.
     */
    public CheckedItemViewModel getViewModel() {
        CheckedItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }


    @Override
    public int getTitleRes() {
        return R.string.purchase_history;
    }

}
