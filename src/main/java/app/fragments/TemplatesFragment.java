/*
 * Runs the templates screen: it inflates a view binding, then in onViewCreated builds the list
 * (layout manager, dividers, drag helper and a TemplateListAdapter). It then wires two input
 * panels, one for items and one for folders, each with its own child InputDictionaryFragment, and
 * hooks the floating buttons and the top toolbar buttons. After that it fetches a
 * TemplateViewModel from the activity's store and observes its list with a ListObserver bound to
 * the view lifecycle. onDestroyView undoes the adapter, observer and toolbar layout listener
 * setup. Every callback reads the binding field, so onCreateView must run first; updateEmptyHint
 * and updateExpandAllIcon also need the adapter that onViewCreated creates.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentTemplatesBinding;
import com.misarel.shoppinglist.databinding.InputLayoutGroupTemplateBinding;
import com.misarel.shoppinglist.databinding.InputLayoutTemplateBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameViewBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModelFactory;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.input.QuantityView;
import com.misarel.shoppinglist.ui.toolbars.BottomTemplatesToolbar;
import com.misarel.shoppinglist.ui.toolbars.TopTemplatesToolbar;

import java.util.Iterator;
import java.util.List;

import app.filter.ActionHandler;
import app.filter.DictionaryAdapter;
import app.filter.ShoppingListFilter;
import app.filter.TemplateListAdapter;
import app.input.ButtonClickListener;
import app.input.EditorActionCallback;
import app.input.FolderNameCallback;
import app.input.InputCallbacks;
import app.input.TemplateCancelClickListener;
import app.input.TemplateUpdateAction;
import app.input.ViewEditSwitcher;
import app.main.SelectionToolbarController;
import app.main.SelectionToolbarOwner;
import app.ui.listeners.ListChangeObserver;
import app.toolbar.callbacks.AdToolbar;
import app.ui.DividerItemDecoration;
import app.ui.EntityDiffCallback;
import app.ui.IndexedProvider;
import app.ui.listeners.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TemplatesFragment extends ToolbarFragment {

    /**
     * Set in onCreateView and never cleared, so it still points at the last inflated view after
     * onDestroyView. Every read checks it and throws UninitializedPropertyAccessException when it
     * was never set, for example if getToolbar() runs before onCreateView.
     */
    public FragmentTemplatesBinding binding;
    /**
     * Non-null only between registration in onViewCreated and removal in onDestroyView(). onDestroyView() relies on this
     * to tell whether there is anything to unregister.
     */
    public ListObserver listObserver;
    /**
     * Assigned only inside the isAdded() branch of onViewCreated. onDestroyView reads it only when
     * listObserver is non-null, and listObserver is set right after it, so that read never meets
     * an unset view model.
     */
    public TemplateViewModel viewModel;
    /**
     * Recreated in every onViewCreated for the new RecyclerView. updateEmptyHint and
     * updateExpandAllIcon read visibleItems from it, and both fail with a NullPointerException if
     * it was never built.
     */
    public TemplateListAdapter adapter;
    /**
     * Built once per fragment instance, not per view, so each recreated view hands this same
     * callback to a new ItemTouchHelper; it receives this fragment as its second argument.
     */
    public final ListDragCallback touchCallback = new ListDragCallback(1, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching it here as well would give the view two parents.
        FragmentTemplatesBinding fragmentTemplatesBinding =
                FragmentTemplatesBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(fragmentTemplatesBinding, "inflate(...)");
        // Stored before returning so onViewCreated, which runs next, can reach the views.
        this.binding = fragmentTemplatesBinding;
        CoordinatorLayout coordinatorLayout = fragmentTemplatesBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
        return coordinatorLayout;
    }

    @Override
    public final void onDestroyView() {
        // The superclass runs first; the steps after it tear down what onViewCreated attached to
        // this view.
        super.onDestroyView();
        FragmentTemplatesBinding templatesBinding = this.binding;
        if (templatesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing the adapter makes the RecyclerView let go of it and its view holders before the
        // view is dropped; a fresh adapter is made on the next onViewCreated.
        templatesBinding.recyclerView.setAdapter(null);

        if (this.listObserver != null) {
            TemplateViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            LiveData liveData = viewModel.getList();
            ListObserver observer = this.listObserver;
            Intrinsics.checkNotNull(observer);
            // The observer was registered with the view lifecycle owner, which also drops it when
            // the view is destroyed. Removing it here and nulling the field means a second
            // teardown finds nothing to remove.
            liveData.removeObserver(observer);
            this.listObserver = null;
        }
        FragmentTemplatesBinding templatesBinding2 = this.binding;
        if (templatesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // onViewCreated ends by calling attachToRecyclerView on this same toolbar whether or not
        // the fragment was added, and this call likewise runs on every view teardown.
        templatesBinding2.bottomToolbar.detachLayoutListener();
    }

    @Override
    public final void onPause() {
        FragmentTemplatesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The input panel is paused before the superclass call, and onResume() unpauses it before its
        // superclass call.
        binding.inputLayout.setIsPaused(true);
        super.onPause();
    }

    @Override
    public final void onResume() {
        FragmentTemplatesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Cleared before super.onResume(), mirroring onPause(), so the panel is active again by
        // the time the superclass resume logic runs.
        binding.inputLayout.setIsPaused(false);
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The whole setup is skipped when the fragment is not attached, since requireContext() and
        // requireActivity() below would throw; only the bottom toolbar attach after this block
        // still runs.
        if (isAdded()) {
            FragmentTemplatesBinding templatesBinding = this.binding;
            if (templatesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView mainRecyclerView = templatesBinding.recyclerView;
            // Its result is discarded; the call throws IllegalStateException if the fragment has
            // no context.
            requireContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            mainRecyclerView.setLayoutManager(linearLayoutManager);
            // Divider thickness in pixels, converted from the dimension resource for the screen
            // density; for example, 1dp at a density of 3.0 gives 3.
            int dividerHeight = getResources().getDimensionPixelSize(R.dimen.divider_height);
            FragmentTemplatesBinding templatesBinding2 = this.binding;
            if (templatesBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context context = templatesBinding2.recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            DividerItemDecoration decoration = new DividerItemDecoration(context, dividerHeight, 2);
            FragmentTemplatesBinding templatesBinding3 = this.binding;
            if (templatesBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            templatesBinding3.recyclerView.addItemDecoration(decoration);

            EntityDiffCallback entityDiffCallback = new EntityDiffCallback(6);
            ListDragCallback interfaceDragListener = this.touchCallback;
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(interfaceDragListener);
            FragmentTemplatesBinding templatesBinding4 = this.binding;
            if (templatesBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The helper is attached to the RecyclerView before the adapter is set, and it is also
            // passed to the adapter below.
            itemTouchHelper.attachToRecyclerView(templatesBinding4.recyclerView);
            FragmentActivity topPanelController = requireActivity();
            ToolbarActionHandler actionHandler = new ToolbarActionHandler(this, 0);
            TemplatesCallback onItemClickListener = new TemplatesCallback(this, 0);
            // The adapter receives the diff callback, the touch helper, the activity and two
            // handlers that hold this fragment, so list rows can call back into it.
            TemplateListAdapter templateListAdapter = new TemplateListAdapter(
                    entityDiffCallback,
                    itemTouchHelper,
                    topPanelController,
                    actionHandler,
                    onItemClickListener
            );
            this.adapter = templateListAdapter;
            FragmentTemplatesBinding templatesBinding5 = this.binding;
            if (templatesBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            templatesBinding5.recyclerView.setAdapter(templateListAdapter);
            FragmentTemplatesBinding templatesBinding6 = this.binding;
            if (templatesBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.ItemAnimator itemAnimator = templatesBinding6.recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                // A zero change duration makes row updates redraw at once instead of cross-fading.
                // The null check covers a RecyclerView whose animator was removed.
                itemAnimator.setChangeDuration(0L);
            }
            ListChangeObserver listChangeObserver = new ListChangeObserver(5, this);
            RecyclerView.Adapter adapter = this.adapter;
            Intrinsics.checkNotNull(adapter);
            // Registered on the adapter, so every insert, remove or change the adapter reports
            // reaches the ListChangeObserver, which holds this fragment.
            adapter.registerAdapterDataObserver(listChangeObserver);
            FragmentTemplatesBinding templatesBinding7 = this.binding;
            if (templatesBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = templatesBinding7.recyclerView;
            EmptyScrollListener emptyScrollListener = new EmptyScrollListener();
            recyclerView.addOnScrollListener(emptyScrollListener);

            FragmentTemplatesBinding templatesBinding9 = this.binding;
            if (templatesBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            InputLayoutTemplate inputLayout = templatesBinding9.inputLayout;
            // Both floating buttons go to the item panel; the folder panel below gets its own list
            // with the same two buttons.
            List fabs =
                    CollectionsKt.listOf(
                            new ExtendedFloatingActionButton[]{
                                    templatesBinding9.fab, templatesBinding9.fabFolder
                            });
            // Looked up in the activity's view hierarchy, not this fragment's. The check throws if
            // the activity layout has no such view.
            View findViewById = requireActivity().findViewById(R.id.topAppBar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            FragmentTemplatesBinding templatesBinding10 = this.binding;
            if (templatesBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TopTemplatesToolbar topToolbar = templatesBinding10.topToolbar;
            Intrinsics.checkNotNullExpressionValue(topToolbar, "topToolbar");
            FragmentTemplatesBinding templatesBinding11 = this.binding;
            if (templatesBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BottomTemplatesToolbar bottomToolbar = templatesBinding11.bottomToolbar;
            Intrinsics.checkNotNullExpressionValue(bottomToolbar, "bottomToolbar");
            // A child fragment manager, so the dictionary fragments placed below belong to this
            // fragment and go away with it.
            FragmentManager supportFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            TemplatesCallback showOrHideHandler = new TemplatesCallback(this, 1);
            ActionHandler insertHandler = new ActionHandler(6);
            TemplatesCallback afterInsertHandler = new TemplatesCallback(this, 2);
            // The panel's inner binding gives access to its name, price, quantity and close views,
            // which are wired further down.
            InputLayoutTemplateBinding binding =
                    inputLayout.binding;
            inputLayout.setFabViews(fabs);
            inputLayout.setTopAppBarView(findViewById);
            inputLayout.setTopToolbarView(topToolbar);
            inputLayout.setBottomNavigationView(bottomToolbar);
            inputLayout.setOnShowOrHideHandler(showOrHideHandler);
            inputLayout.setOnInsertHandler(insertHandler);
            // Only the item panel gets an after-insert handler; the folder panel set up later gets
            // show/hide and insert handlers but none for after insert.
            inputLayout.setOnAfterInsertHandler(afterInsertHandler);
            // A new dictionary fragment is made on each onViewCreated, and replace() swaps out
            // whatever an earlier view left in the frame.
            InputDictionaryFragment inputDictionaryFragment = new InputDictionaryFragment();

            inputLayout.setDictionaryInputFragment(inputDictionaryFragment);
            FragmentTransaction fragmentTransaction =
                    supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(
                    R.id.content_frame_dictionary_item, inputLayout.getDictionaryInputFragment());
            // commit() is asynchronous, so the child fragment is not yet created when the next
            // lines run; they work on the fragment object directly, without waiting for its view.
            fragmentTransaction.commit();
            InputDictionaryFragment inputDictionaryFragment2 =
                    inputLayout.getDictionaryInputFragment();
            // Dereferencing the result throws NullPointerException here if the getter returned
            // null, before the field is written.
            inputDictionaryFragment2.getClass();
            // Gives the dictionary fragment a reference back to the item panel it sits in.
            inputDictionaryFragment2.prefilledTemplate = inputLayout;
            InputDictionaryFragment inputDictionaryFragment3 =
                    inputLayout.getDictionaryInputFragment();
            DictionaryAdapter dictionaryAdapter = inputDictionaryFragment3.adapter;
            // Because the commit has not run yet, the adapter may still be null; the empty-query
            // filter is applied only when the adapter already exists.
            if (dictionaryAdapter != null) {
                new ShoppingListFilter(dictionaryAdapter, 1).filter("");
            }

            BarcodeNameView itemName = binding.itemName;
            Intrinsics.checkNotNullExpressionValue(itemName, "itemName");
            IndexedProvider nameProvider = new IndexedProvider(10);
            // The name field gets update action 0 on the panel. The price, total price and
            // quantity fields below each get two more, numbered 1 through 6, and all of them are
            // bound to the same inputLayout.
            TemplateUpdateAction nameUpdateAction = new TemplateUpdateAction(inputLayout, 0);
            int defaultFlags = ViewEditSwitcher.DEFAULT_FLAGS;
            itemName.setupHandlers(nameProvider, nameUpdateAction, null);
            BarcodeNameView barcodeNameView = binding.itemName;
            // The text watcher also holds the panel, so typing in the name field reports to
            // inputLayout.
            InputCallbacks nameTextWatcher = new InputCallbacks(4, inputLayout);
            barcodeNameView.setupTextWatcher(nameTextWatcher);

            PriceView itemPrice = binding.itemPrice;
            Intrinsics.checkNotNullExpressionValue(itemPrice, "itemPrice");
            itemPrice.setupHandlers(
                    new TemplateUpdateAction(inputLayout, 1),
                    new TemplateUpdateAction(inputLayout, 2),
                    null);
            PriceView priceView = binding.itemPrice;
            Context context2 = inputLayout.getContext();
            // Titles come from string resources through the panel's context, so they follow the
            // current locale.
            priceView.setTitle(context2.getString(R.string.price_hint));

            PriceView itemTotalPrice = binding.itemTotalPrice;
            Intrinsics.checkNotNullExpressionValue(itemTotalPrice, "itemTotalPrice");
            itemTotalPrice.setupHandlers(
                    new TemplateUpdateAction(inputLayout, 3),
                    new TemplateUpdateAction(inputLayout, 4),
                    null);
            PriceView priceView2 = binding.itemTotalPrice;
            Context context3 = inputLayout.getContext();
            priceView2.setTitle(context3.getString(R.string.total_price_hint));

            binding.buttonClose.setOnClickListener(
                    new TemplateCancelClickListener(inputLayout, 1));

            QuantityView itemQuantity = binding.itemQuantity;
            Intrinsics.checkNotNullExpressionValue(itemQuantity, "itemQuantity");
            itemQuantity.setupHandlers(
                    new TemplateUpdateAction(inputLayout, 5),
                    new TemplateUpdateAction(inputLayout, 6),
                    null);
            QuantityView quantityView = binding.itemQuantity;
            Context context4 = inputLayout.getContext();
            quantityView.setTitle(context4.getString(R.string.quantity_hint));
            FragmentTemplatesBinding templatesBinding12 = this.binding;
            if (templatesBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The folder panel is wired like the item panel: its own FAB list, toolbar references,
            // show/hide and insert handlers, and a dictionary fragment in a separate frame.
            InputLayoutGroupTemplate inputLayoutFolder = templatesBinding12.inputLayoutFolder;
            List fabs2 =
                    CollectionsKt.listOf(
                            new ExtendedFloatingActionButton[]{
                                 templatesBinding12.fab, templatesBinding12.fabFolder
                            });
            View findViewById2 = requireActivity().findViewById(R.id.topAppBar);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            FragmentTemplatesBinding templatesBinding14 = this.binding;
            if (templatesBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TopTemplatesToolbar topToolbar2 = templatesBinding14.topToolbar;
            Intrinsics.checkNotNullExpressionValue(topToolbar2, "topToolbar");
            FragmentTemplatesBinding templatesBinding15 = this.binding;
            if (templatesBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BottomTemplatesToolbar bottomToolbar2 = templatesBinding15.bottomToolbar;
            Intrinsics.checkNotNullExpressionValue(bottomToolbar2, "bottomToolbar");
            FragmentManager supportFragmentManager2 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
            TemplatesCallback folderShowOrHideHandler = new TemplatesCallback(this, 3);
            ActionHandler folderInsertHandler = new ActionHandler(7);
            InputLayoutGroupTemplateBinding binding2 =
                    inputLayoutFolder.binding;
            inputLayoutFolder.setFabViews(fabs2);
            inputLayoutFolder.setTopAppBarView(findViewById2);
            inputLayoutFolder.setTopToolbarView(topToolbar2);
            inputLayoutFolder.setBottomNavigationView(bottomToolbar2);
            inputLayoutFolder.setOnShowOrHideHandler(folderShowOrHideHandler);
            inputLayoutFolder.setOnInsertHandler(folderInsertHandler);

            InputDictionaryFragment inputDictionaryFragment4 = new InputDictionaryFragment();
            inputLayoutFolder.setDictionaryInputFragment(inputDictionaryFragment4);
            FragmentTransaction fragmentTransaction2 =
                    supportFragmentManager2.beginTransaction();
            fragmentTransaction2.replace(
                    R.id.content_frame_dictionary_group,
                    inputLayoutFolder.getDictionaryInputFragment());
            fragmentTransaction2.commit();

            InputDictionaryFragment inputDictionaryFragment5 =
                    inputLayoutFolder.getDictionaryInputFragment();
            inputDictionaryFragment5.getClass();
            inputDictionaryFragment5.prefilledTemplate = inputLayoutFolder;
            InputDictionaryFragment inputDictionaryFragment6 =
                    inputLayoutFolder.getDictionaryInputFragment();
            DictionaryAdapter dictionaryAdapter2 = inputDictionaryFragment6.adapter;
            if (dictionaryAdapter2 != null) {
                new ShoppingListFilter(dictionaryAdapter2, 1).filter("");
            }
            ViewEditSwitcher itemName2 = binding2.itemName;
            Intrinsics.checkNotNullExpressionValue(itemName2, "itemName");
            // One FolderNameCallback serves all three ways to confirm a folder name: the done
            // button in edit mode, the keyboard editor action, and the done button in view mode.
            FolderNameCallback fn = new FolderNameCallback(inputLayoutFolder, 1);
            // The switcher's edit and view bindings are cast to their concrete types; a different
            // layout would raise ClassCastException.
            InputSubLayoutNameEditBinding editBinding =
                    (InputSubLayoutNameEditBinding) itemName2.getEditBinding();
            editBinding.buttonNewItemDone.setOnClickListener(new ButtonClickListener(2, fn));
            InputSubLayoutNameEditBinding editBinding2 =
                    (InputSubLayoutNameEditBinding) itemName2.getEditBinding();
            editBinding2.editName.setOnEditorActionListener(new EditorActionCallback(1, fn));

            InputSubLayoutNameViewBinding viewBinding =
                    (InputSubLayoutNameViewBinding) itemName2.getViewBinding();
            viewBinding.buttonNewItemDone.setOnClickListener(new ButtonClickListener(3, fn));
            NameView itemName3 = binding2.itemName;
            InputCallbacks folderTextWatcher = new InputCallbacks(2, inputLayoutFolder);
            itemName3.setupTextWatcher(folderTextWatcher);

            // The folder close button uses a ClickDispatcher, not the TemplateCancelClickListener
            // used for the item panel.
            binding2.buttonClose.setOnClickListener(new ClickDispatcher(12, inputLayoutFolder));
            FragmentTemplatesBinding templatesBinding16 = this.binding;
            if (templatesBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The two floating buttons get FabClickHandler instances 0 and 1; the expand-all
            // button at the end of this block gets 2.
            templatesBinding16.fab.setOnClickListener(new FabClickHandler(this, 0));
            FragmentTemplatesBinding templatesBinding17 = this.binding;
            if (templatesBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            templatesBinding17.fabFolder.setOnClickListener(new FabClickHandler(this, 1));

            // Found through the activity and cast with no null check; if the id is missing, the
            // setter call below throws NullPointerException.
            View findViewById3 = requireActivity().findViewById(R.id.top_toolbar);
            TopTemplatesToolbar toolbar = (TopTemplatesToolbar) findViewById3;
            ToolbarActionHandler toolbarActionHandler = new ToolbarActionHandler(this, 1);
            toolbar.setSortButtonHandler(toolbarActionHandler);
            ToolbarActionHandler toolbarActionHandler2 = new ToolbarActionHandler(this, 2);
            toolbar.setClearButtonHandler(toolbarActionHandler2);

            // The view model lives in the activity's store, keyed by its class name
            ItemDatabase companion = ItemDatabase.Companion.getInstance(requireActivity());
            // The DAO comes from the database instance obtained for the activity. It goes to the
            // factory, which is used only if the store holds no view model under this key yet.
            ItemDao itemDao = companion.itemDao();
            TemplateViewModelFactory templateViewModelFactory =
                    new TemplateViewModelFactory(itemDao, 1);
            FragmentActivity activity = requireActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            // Because the store belongs to the activity, a recreated fragment view gets back the
            // same instance, with whatever list it already loaded, as long as the activity's store
            // lives.
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, templateViewModelFactory, creationExtras);
            String qualifiedName = TemplateViewModel.class.getCanonicalName();
            // getCanonicalName() returns null for local and anonymous classes, which have no
            // stable name to build the key from.
            if (qualifiedName == null) {
                throw new IllegalArgumentException(
                        "Local and anonymous classes can not be ViewModels");
            }
            // The prefix matches the key that ViewModelProvider.get(Class) builds on its own, so
            // code asking the activity's provider by class alone reaches this same instance.
            this.viewModel =
                            provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                            .concat(qualifiedName),
                                    TemplateViewModel.class);

            // Kept in a field instead of only being passed to the live data, so onDestroyView() can remove
            // this exact observer.
            ListObserver observer = new ListObserver(this, 2);
            this.listObserver = observer;
            TemplateViewModel viewModel = this.viewModel;
            LiveData liveData = viewModel.getList();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            ListObserver observer2 = this.listObserver;
            Intrinsics.checkNotNull(observer2);
            // Bound to the view lifecycle, not the fragment's, so updates arrive only while the
            // view is at least started and never reach a destroyed view. LiveData hands over its
            // latest value when the view becomes active.
            liveData.observe(viewLifecycleOwner, observer2);
            FragmentTemplatesBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.topToolbar.getExpandAllButton().setOnClickListener(new FabClickHandler(this, 2));
        }
        // Runs even when the fragment was not added, so the bottom toolbar is attached to the list
        // on every onViewCreated; the binding from onCreateView is still available here.
        FragmentTemplatesBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AdToolbar bottomToolbar3 = binding4.bottomToolbar;
        Intrinsics.checkNotNullExpressionValue(bottomToolbar3, "bottomToolbar");
        FragmentTemplatesBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = binding5.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        int defaultBottomPadding = AdToolbar.DEFAULT_BOTTOM_PADDING;
        bottomToolbar3.attachToRecyclerView(recyclerView2, 0);
    }

    /**
     * Returns the bottom toolbar from the binding as an AdToolbar; it throws if called before
     * onCreateView has set the binding.
     */
    @Override
    public final AdToolbar getToolbar() {
        FragmentTemplatesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomTemplatesToolbar bottomToolbar = binding.bottomToolbar;
        Intrinsics.checkNotNullExpressionValue(bottomToolbar, "bottomToolbar");
        return bottomToolbar;
    }

    /**
     * The empty-list hint is shown only when the list is empty and force is true. Every other case
     * hides it. Returns without touching views when the fragment is not added or has no view.
     */
    public final void updateEmptyHint(boolean force) {
        // Both guards run before any use of the binding, which stays set after onDestroyView and
        // would otherwise point at a detached view.
        if (!isAdded()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        TemplateListAdapter adapter = this.adapter;
        // A null adapter gives null here and checkNotNull then throws, so this must not run before
        // onViewCreated builds the adapter. With force false the hint is hidden even for an empty
        // list, and with 3 visible items it is hidden for either value of force.
        Integer listSize = adapter != null ? new Integer(adapter.visibleItems.size()) : null;
        Intrinsics.checkNotNull(listSize);
        if (listSize.intValue() == 0 && force) {
            FragmentTemplatesBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.hintNoItems.setVisibility(View.VISIBLE);
            return;
        }
        FragmentTemplatesBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.hintNoItems.setVisibility(View.GONE);
    }

    /**
     * The icon is set in place only while a selection is in progress; otherwise the method starts
     * a loading coroutine and returns. The activity must implement SelectionToolbarOwner or the
     * cast throws ClassCastException.
     */
    public final void updateExpandAllIcon() {
        int expanded = 0;
        FragmentActivity activity = requireActivity();
        SelectionToolbarOwner owner = (SelectionToolbarOwner) activity;
        SelectionToolbarController selectionController = owner.getSelectionController();
        if (selectionController == null
                || !selectionController.isSelectionStarted()) {
            // Runs loadTemplateGroupsBlock on the IO dispatcher in the fragment's own lifecycle
            // scope, so the coroutine is cancelled if the fragment is destroyed before it
            // finishes.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    LoadTemplateGroupsCoroutineKt.loadTemplateGroupsBlock(this));
            return;
        }
        TemplateListAdapter adapter = this.adapter;
        Intrinsics.checkNotNull(adapter);
        List shownItems = adapter.visibleItems;
        // Show the collapse icon while any folder is expanded
        if (shownItems != null && !shownItems.isEmpty()) {
            Iterator it = shownItems.iterator();
            while (it.hasNext()) {
                TemplateEntity entity = (TemplateEntity) it.next();
                // Example: for visible items of type 0, type 1 collapsed and type 1 expanded, the
                // loop stops at the third, expanded becomes 1 and the collapse icon is set. With
                // no expanded type-1 entry, or an empty list, the expand icon is set.
                if (entity.getType() == 1 && entity.getExpanded()) {
                    expanded = 1;
                    break;
                }
            }
        }
        // Looked up in the activity's hierarchy; a missing view gives null and setIcon then throws
        // NullPointerException.
        MaterialButton materialButton = (MaterialButton) activity.findViewById(R.id.button_expand_all);
        materialButton.setIcon(
                expanded != 0
                        ? activity.getDrawable(R.drawable.ic_folder_all_collapse)
                        : activity.getDrawable(R.drawable.ic_folder_all_expand));
    }
}
