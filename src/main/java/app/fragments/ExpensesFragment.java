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

import filter.ActionHandler;
import app.filter.CheckedItemAdapter;
import app.filter.DictionaryAdapter;
import app.filter.ShoppingListFilter;
import input.InputLayoutCallback;
import input.TextChangeCallback;
import androidx.fragment.app.FragmentManager;
import toolbar.BaseBottomToolbar;
import app.ui.DateSeparatorDecoration;
import ui.SimpleCallback;
import app.ui.TitledFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Purchase history screen. It wires the expense input layout, the checked-item list, the
 * dictionary fragment and the bottom toolbar together.
 */
public final class ExpensesFragment extends ToolbarFragment implements TitledFragment {

    public CheckedItemViewModel viewModel;
    public FragmentExpensesBinding binding;
    public boolean isPending = false;


    /**
     * Builds the view model before any view exists. onViewCreated and getViewModel read the field
     * this sets.
     */
    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);

        ItemDatabase dbInstance = ItemDatabase.Companion.getInstance(T());

        CheckedItemViewModelFactory factory = new CheckedItemViewModelFactory(dbInstance.itemDao());
        // The factory passes the item DAO into the view model. Every other view model class would
        // fail to build here.
        w4.c_2 viewModelProvider = new w4.c_2(f(), factory, d());
        yg.e_2 modelClass = yg.w_2.a(CheckedItemViewModel.class);
        String qualifiedName = modelClass.b();
        // Local and anonymous classes have no qualified name, so no key can be formed and the
        // class is rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class name, so repeated lookups for this
        // class return the same stored instance.
        viewModel = (CheckedItemViewModel) viewModelProvider.d(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // The range runs from 0 to Long.MAX_VALUE, so no non-negative date is filtered out at
        // start.
        viewModel.setDateRange(0, Long.MAX_VALUE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentExpensesBinding binding
                = FragmentExpensesBinding.inflate(q());
        // The field must be set here, because every later lifecycle method reads this.binding.
        this.binding = binding;

        final DateSeparatorDecoration ci
                = new DateSeparatorDecoration(U());
        binding.recyclerView.i(ci);

        return binding.getRoot();
    }


    /**
     * Drops the RecyclerView's adapter and releases the bottom toolbar. The binding field itself
     * stays set.
     */
    @Override
    public void I() {
        super.I();
        FragmentExpensesBinding binding = this.binding;
        binding.recyclerView.setAdapter(null);
        binding.bottomToolbar.release();
    }


    /**
     * Pauses the input layout before the superclass call. It must stay paired with the unpause in
     * M.
     */
    @Override
    public void L() {
        binding.inputLayout.setIsPaused(true);
        super.L();
    }


    /**
     * Unpauses the input layout before the superclass call.
     */
    @Override
    public void M() {
        binding.inputLayout.setIsPaused(false);
        super.M();
    }


    /**
     * Relies on F having set viewModel and onCreateView having set binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentExpensesBinding binding = this.binding;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        CheckedItemAdapter adapter = new CheckedItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        final CheckedItemViewModel viewModel = this.viewModel;
        final p4.n0_2 lifecycleOwner = w();
        // Both observers are tied to this lifecycle owner, so they stop delivering when it does.
        viewModel.getItemsAll().e(
                lifecycleOwner, new androidx.lifecycle.c1_2(new ExpensesUpdateListener(this, 0), 1));

        viewModel.getItems().e(
                lifecycleOwner,
                new androidx.lifecycle.c1_2(new b0.u_2(adapter, 11, this), 1));

        adapter.l(new f6.b_2(3, this));

        // One listener class serves several roles. The integer picks the role, so kinds 0 to 3
        // must not be swapped.
        adapter.totalListener = new ExpensesUpdateListener(this, 1);

        final InputLayoutExpense inputLayout = binding.inputLayout;

        final List fabViews = kg.n_2.h(binding.fab);

        final View topAppBar = T().findViewById(R.id.topAppBar);
        final TopExpensesToolbar topToolbar = binding.topToolbar;
        final BottomExpensesToolbar bottomNavigation = binding.bottomToolbar;
        final FragmentManager fragmentManager = T().r();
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
        inputLayout.setDictionaryInputFragment(new DictionaryInputFragment());

        // Put the dictionary fragment into its container and link it to the input layout
        p4.a_2 transaction = new p4.a_2(fragmentManager);
        transaction.i(R.id.content_frame_dictionary_item, inputLayout.getDictionaryInputFragment());
        transaction.d(false);
        DictionaryInputFragment dictionaryInputFragment = inputLayout.getDictionaryInputFragment();
        dictionaryInputFragment.inputLayout = inputLayout;
        DictionaryAdapter dictionaryAdapter = inputLayout.getDictionaryInputFragment().adapter;
        // The dictionary fragment may have no adapter yet. In that case no filter is run.
        if (dictionaryAdapter != null) {
            new ShoppingListFilter(dictionaryAdapter, 1).filter("");
        }

        BarcodeNameView itemName = inputBinding.itemName;
        // Name, price, total price and quantity each get their own InputLayoutCallback kind (0 to
        // 6). The kinds must stay distinct.
        itemName.setupNameListeners(new SimpleCallback(8), new InputLayoutCallback(inputLayout, 0), null);
        inputBinding.itemName.setupTextWatcher(new TextChangeCallback(0, inputLayout));

        PriceView itemPrice = inputBinding.itemPrice;
        itemPrice.setupPriceListeners(new InputLayoutCallback(inputLayout, 1),
                new InputLayoutCallback(inputLayout, 2), null);
        inputBinding.itemPrice.setTitle(inputLayout.getContext().getString(R.string.price_hint));

        PriceView itemTotalPrice = inputBinding.itemTotalPrice;
        itemTotalPrice.setupPriceListeners(new InputLayoutCallback(inputLayout, 3),
                new InputLayoutCallback(inputLayout, 4), null);
        inputBinding.itemTotalPrice.setTitle(inputLayout.getContext().getString(R.string.total_price_hint));

        inputBinding.buttonClose.setOnClickListener(new kb.a_2(11, inputLayout));

        QuantityView itemQuantity = inputBinding.itemQuantity;
        itemQuantity.setupQuantityListeners(new InputLayoutCallback(inputLayout, 5),
                new InputLayoutCallback(inputLayout, 6), null);
        inputBinding.itemQuantity.setTitle(inputLayout.getContext().getString(R.string.quantity_hint));

        binding.fab.setOnClickListener(new kb.a_2(5, this));
        topToolbar.getListSelectView().setListSelectedHandler(new androidx.lifecycle.b1_2(25, adapter));

        androidx.lifecycle.r_2 lifecycleScope = androidx.lifecycle.v0_2.d(this);

        // The coroutine is launched in the scope obtained for this fragment.
        ih.b0_2.u(lifecycleScope, ph.d_2.c,
                new TemplateSearchAdapter(this, null), 2);

        // The toolbar is attached last, after the adapter and layout manager are in place.
        binding.bottomToolbar.attachToRecyclerView(binding.recyclerView, 0);
    }


    /**
     * Throws if called before onCreateView has set the binding.
     */
    @Override
    public BaseBottomToolbar getToolbar() {
        FragmentExpensesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            BottomExpensesToolbar bottomToolbar = binding.bottomToolbar;
            return bottomToolbar;
        }
    }


    /**
     * When F has not run, the field is null and Intrinsics.j is called with the field name.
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
