/*
 * Shows the budget screen: a ListViewModel built over the item DAO, a RecyclerView with dividers,
 * and a bottom toolbar that ToolbarFragment uses for its AdManager. onCreate builds the view
 * model, onCreateView stores the binding that every later method reads, and onViewCreated starts a
 * ListTotalsLoader on the IO dispatcher. No adapter is set in onViewCreated itself;
 * loadListUncheckedCount fills the list on the main dispatcher. onDestroyView undoes the adapter
 * and toolbar hookups made on the view.
 */
package app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ShoppingSuspendLambda;
import app.toolbar.callbacks.AdToolbar;
import app.ui.DividerItemDecoration;
import app.ui.EntityDiffCallback;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentBudgetBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.db.viewmodels.ListViewModelFactory;
import com.misarel.shoppinglist.ui.toolbars.BottomBudgetToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BudgetFragment extends ToolbarFragment {
    /**
     * Set in onCreateView and read without null checks by onViewCreated, onDestroyView and
     * getToolbar, so those must run after the view has been created.
     */
    public FragmentBudgetBinding binding;
    /**
     * Assigned once in onCreate from this fragment's ViewModelStore, so the same instance comes
     * back across configuration changes while that store lives.
     */
    public ListViewModel viewModel;
    public ItemsObserver itemsObserver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAO is obtained through the activity context and is the only input the factory needs
        // to construct ListViewModel.
        ItemDao itemDao = ItemDatabase.Companion.getInstance(requireActivity()).itemDao();
        ListViewModelFactory factory = new ListViewModelFactory(
                itemDao
        );
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
        );
        // A null canonical name means a local or anonymous class, which cannot form a stable key,
        // so creation fails fast.
        String canonicalName = ListViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form that ViewModelProvider.get(Class) builds by default, so a
        // keyless lookup of ListViewModel in this store returns this same instance.
        this.viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                ListViewModel.class
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // parameters go unused and the root is returned unattached for the fragment manager to
        // add.
        FragmentBudgetBinding fragmentBudgetBinding = FragmentBudgetBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(fragmentBudgetBinding, "inflate(...)");
        this.binding = fragmentBudgetBinding;
        CoordinatorLayout coordinatorLayout = fragmentBudgetBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
        return coordinatorLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter lets the RecyclerView release it when the view goes away while the
        // fragment may live on; detachLayoutListener pairs with attachToRecyclerView in
        // onViewCreated.
        this.binding.recyclerView.setAdapter(null);
        this.binding.bottomToolbar.detachLayoutListener();
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The same callback instance is handed to the loader and later read by
        // loadListUncheckedCount through its listListTotals.
        EntityDiffCallback diffCallback = new EntityDiffCallback(2);
        ListTotalsLoader totalsLoader = new ListTotalsLoader(this, diffCallback);
        // Runs the loader on the IO dispatcher inside the lifecycle scope, so the work is
        // cancelled when the fragment is destroyed; the lambda ignores the scope and only forwards
        // the continuation.
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (scope, continuation) -> totalsLoader.invoke(continuation)
        );
        Resources resources = getResources();
        // Converts the divider height dimension to whole pixels for the decoration.
        int dividerHeight = resources.getDimensionPixelSize(R.dimen.divider_height);
        RecyclerView recyclerView2 = this.binding.recyclerView;
        Context context = recyclerView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
            context,
            dividerHeight,
            3
        );
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        AdToolbar budgetBottomToolbar = this.binding.bottomToolbar;
        RecyclerView recyclerView4 = this.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "recyclerView");
        Resources resources2 = getResources();
        int bottomPaddingSize = resources2.getDimensionPixelSize(R.dimen.items_list_bottom_padding_small);
        // Links the toolbar to the list with a small bottom padding in pixels; onDestroyView
        // undoes this with detachLayoutListener.
        budgetBottomToolbar.attachToRecyclerView(
            recyclerView4,
            bottomPaddingSize
        );
    }

    /**
     * Called on Main once the list totals are in the diff callback: ShoppingSuspendLambda kind 3
     * puts a BudgetListAdapter over those totals into the list and observes the lists.
     */
    public final void loadListUncheckedCount(EntityDiffCallback callback, ItemDao dao) {
        // Launched in the lifecycle scope on the main dispatcher, which is needed because the work
        // touches the RecyclerView.
        BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(this),
            Dispatchers.getMain(),
            CoroutineStart.DEFAULT,
            new ShoppingSuspendLambda(callback, callback.listListTotals, this, dao, null, 3)
        );
    }

    @Override
    public final AdToolbar getToolbar() {
        // ToolbarFragment.onResume calls this when it first builds its AdManager, so the binding
        // must exist by then, which holds once onCreateView has run.
        BottomBudgetToolbar budgetBottomToolbar = this.binding.bottomToolbar;
        Intrinsics.checkNotNullExpressionValue(budgetBottomToolbar, "bottomToolbar");
        return budgetBottomToolbar;
    }
}
