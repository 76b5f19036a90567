/*
 * Shows one shopping list's items in a RecyclerView and keeps the MainActivity controls around it
 * in step with them: the sort and expand-all buttons, the budget header, the price totals, the
 * drag hint and the stop-sharing button. onCreate resolves the list and loads the drawables.
 * onViewCreated builds the adapter, touch helper and refresh listener, then starts the first load
 * in the background. showItems hands loaded items to updateItems, which counts live items and
 * folders, switches between the list and the no-items hint, refreshes the budget and drag hint,
 * and starts background sync for lists with an fid. Several UI methods first check isActive,
 * because loads and syncs can finish after the view is gone.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.ListLayoutBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.SearchView;

import app.background.ListCoroutine;
import app.billing.EventLogger;
import app.filter.ItemListAdapter;
import app.filter.ShoppingListFilter;
import app.recycler.ListScrollListener;
import app.sync.DelayedActionCoroutine;
import app.sync.ItemSyncCoroutine;
import app.toolbar.callbacks.AdToolbar;
import app.ui.EntityDiffCallback;
import app.ui.DividerItemDecoration;
import app.ui.QuantityFormatter;
import app.language.CurrencyManager;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ListChangeObserver;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Fragment that displays the list of items for a single shopping list. */
public final class ItemListFragment extends Fragment {
    /** List entity for this fragment. */
    public ListEntity list;
    /** Adapter displaying the list items. */
    public ItemListAdapter adapter;
    /** Number of non-deleted items. */
    public int itemCount;
    /** Whether the drag hint is currently displayed. */
    public static boolean showDragItemsHint = false;

    /**
     * Holds the checked items' total after each read in updateBudgetView; it is written on the UI
     * thread.
     */
    public double balanceAmount;
    /** Background for positive balance display. */
    public Drawable budgetBackgroundPositive;
    /** Background for negative balance display. */
    public Drawable budgetBackgroundNegative;
    /** Icon for positive balance. */
    public Drawable balanceIconPositive;
    /** Icon for negative balance. */
    public Drawable balanceIconNegative;

    /**
     * Null before onCreateView and after onDestroyView; isActive checks it so late callbacks do
     * not touch a released layout.
     */
    public ListLayoutBinding binding;
    /** Callback handling drag-and-drop and swipe gestures. */
    public final ListDragCallback touchCallback = new ListDragCallback(0, this);
    public TextView titleText;
    public TextView subtitleText;
    public View headerView;
    public View footerView;

    /** Initializes fragment arguments and resources. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list arrives as a Parcelable under "list_key". API 33 and newer use the typed
        // getParcelable overload and older releases the untyped one. requireNonNull fails at once
        // if the key is absent.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                list = Objects.requireNonNull(
                    bundle.getParcelable("list_key", ListEntity.class));
            } else {
                list = Objects.requireNonNull(
                    bundle.getParcelable("list_key"));
            }
        }
        // Find up-to-date list data
        FragmentActivity activity = requireActivity();
        if (activity instanceof MainActivity) {
            // The argument is a snapshot taken when the fragment was created. If MainActivity
            // holds a list with the same id, that copy replaces it; a null result keeps the
            // argument copy.
            ListEntity updatedList = ((MainActivity) activity).findListById(
                list.getId());
            if (updatedList != null) {
                list = updatedList;
    
            }
        }
        // load all resources in onCreate
        Context context=requireContext();
        // The four balance drawables are loaded once and kept in fields. requireNonNull turns a
        // missing resource into an immediate exception instead of a later null.
        budgetBackgroundPositive = Objects.requireNonNull(
            context.getDrawable(R.drawable.budget_background_in_list));
        budgetBackgroundNegative = Objects.requireNonNull(
            context.getDrawable(
                R.drawable.budget_background_negative_in_list));
        balanceIconPositive = Objects.requireNonNull(
            context.getDrawable(R.drawable.ic_list_balance));
        balanceIconNegative = Objects.requireNonNull(
            context.getDrawable(R.drawable.ic_list_balance_negative));
    }

    /** Inflates the layout and configures UI elements. */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ListLayoutBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setEnabled(true);
        ((MainActivity) requireActivity()).binding.topToolbar.binding.buttonStopSharing.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /** Cancels pending coroutines and releases resources. */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Coroutines in the view lifecycle scope, such as the first load started in onViewCreated,
        // are cancelled before the binding is cleared.
        CoroutineScopeKt.cancel(
            LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
            null);
        // Setting the adapter to null makes the RecyclerView unregister from the adapter, whose
        // data observer refers to this fragment.
        binding.recyclerView.setAdapter(null);
        ((MainActivity) requireActivity())
            .getBottomToolbar().detachLayoutListener();
        Log.d("DEBUG", "DestroyView: " + list.getName());
        // Cleared last, because the steps above still read it; after this, isActive returns false.
        binding = null;
    }

    /** Updates UI state when fragment is paused. */
    @Override
    public final void onPause() {
        super.onPause();
        // Hiding the hint also clears showDragItemsHint, which lets onResume show it again.
        showDragHint(0, false);
    }

    /** Loads items and updates UI when fragment resumes. */
    @Override
    public final void onResume() {
        super.onResume();
        // Items and totals are reloaded on every resume, so changes made on other screens appear.
        refreshItemsFromDb();
        updateBudgetView();
        binding.swipeRefreshLayout.requestLayout();
        // A folderCount of 0 makes showDragHint count the folders from the adapter itself.
        showDragHint(0, true);
    }

    /** Configures view listeners and loads data. */
    @Override
    public final void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // Setup needs the attached activity and context, so it is skipped when the fragment is not
        // added.
        if (isAdded()) {
            // Pane with share button
            ((MainActivity) requireActivity()).binding.topToolbar.binding.buttonStopSharing.setVisibility(View.GONE);
            // Setup card list
            binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(requireContext()));
            MainActivity activity = (MainActivity) requireActivity();
            int dividerHeight = getResources().getDimensionPixelSize(
                R.dimen.divider_height);
            DividerItemDecoration dividerDecoration =
                new DividerItemDecoration(
                    binding.recyclerView.getContext(),
                    dividerHeight,
                    2);
            binding.recyclerView.addItemDecoration(dividerDecoration);
            EntityDiffCallback itemDiffCallback =
                new EntityDiffCallback(3);
            ItemTouchHelper touchHelper =
                new ItemTouchHelper(touchCallback);
            // Installs touchCallback's drag and swipe handling on the list; the same helper is
            // also passed to the adapter below.
            touchHelper.attachToRecyclerView(binding.recyclerView);
            adapter = new ItemListAdapter(
                itemDiffCallback, touchHelper,
                activity.preInflatedViewCache,
                requireActivity(),
                new ItemListCallback(this, 0),
                new ItemListAction(this, 1)
            );
            binding.recyclerView.setAdapter(adapter);
            // Pull to refresh reloads the list's items; showItems ends the spinner.
            binding.swipeRefreshLayout.setOnRefreshListener(this::refreshItemsFromDb);
            RecyclerView.ItemAnimator itemAnimator =
                binding.recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                // A change duration of 0 makes updated rows redraw in place instead of fading on
                // every item update.
                itemAnimator.setChangeDuration(0);
            }
            // Observe adapter data changes
            ListChangeObserver listChangeObserver =
                new ListChangeObserver(4, ItemListFragment.this) ;
            adapter.registerAdapterDataObserver(listChangeObserver);
            // On list scroll action
            binding.recyclerView.addOnScrollListener(
                new ListScrollListener(1, ItemListFragment.this));
            // Move/Swipe item hint
            SharedPreferences preferences =
                requireContext().getApplicationContext()
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE
                );
            // The close button is wired only while the hint preference is on; with the preference
            // off, showDragHint never shows the hint.
            boolean isDragHintEnabled = preferences.getBoolean(
                "show_drag_items_hint", true);
            if (isDragHintEnabled) {
                binding.hintDragItems.buttonClose.setOnClickListener(
                    new ClickDispatcher(6, this)
                );
            }
            // Pull-to-refresh swipe action
            binding.swipeRefreshLayout.setOnRefreshListener(() -> {
                // A shared list syncs with the server first; the sync's callback then reloads it.
                if (list.getFid().length() > 0) {
                    // This job runs in a new scope on the IO dispatcher, not in the view's
                    // lifecycle scope, so leaving the screen does not cancel it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new DelayedActionCoroutine(2, this, list.getId()).run(cont));
                    return;
                }
                // A local list reloads straight from the database, and the spinner stops at once.
                refreshItemsFromDb();
                binding.swipeRefreshLayout.setRefreshing(false);
            });
            // Load items
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                LoadAllItemsCoroutineKt.loadAllItemsBlock(this)
            );
        }
        // Bottom toolbar
        AdToolbar bottomToolbar = ((MainActivity) requireActivity()).getBottomToolbar();
        RecyclerView recyclerView = binding.recyclerView;
        // onDestroyView later calls detachLayoutListener on the same toolbar.
        bottomToolbar.attachToRecyclerView(recyclerView, 0);
    }

    /** Updates the list UI with new items. */
    public final void updateItems(List<ItemEntity> items) {
        // A sync or load can finish after the view is gone, so the method returns before touching
        // binding.
        if (!isActive()) return;
        if (adapter != null) {
            // The adapter receives the full list, deleted rows included; the counts below skip
            // deleted rows.
            adapter.setItems(items);
            MainActivity activity = (MainActivity) requireActivity();
            // The search view belongs to the activity, so its query is reapplied only when this
            // fragment's list is the one the activity currently shows.
            if (activity.getCurrentListId() == list.getId()) {
                SearchView searchView = activity.findViewById(
                    R.id.search_view);
                String searchQuery = searchView.getSearchQuery();
                if (searchQuery.length() > 0 ) {
                    new ShoppingListFilter(adapter, 3).filter(
                        searchQuery);
                }
            }
            // Example: items a (deleted), b and folder c (type 1) give itemCount 2 here and
            // folderCount 1 below.
            int count = 0;
            for (ItemEntity item : items) {
                if (!item.getDeleted()) {
                    count++;
                }
            }
            itemCount = count;
            // The totals in the bottom toolbar follow the current list's items.
            if (activity.getCurrentListId() == list.getId()) {
                updateBudgetView();
            }
            // Folders are items of type 1; deleted folders are not counted.
            int folderCount = 0;
            for (ItemEntity item : items) {
                if (item.getType() == 1 && !item.getDeleted()) {
                    folderCount++;
                }
            }
            if (itemCount > 0) {
                binding.hintNoItems.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // The folder count is passed on, so showDragHint does not count again.
                showDragHint(folderCount, true);
            } else {
                // Show the no-items hint
                binding.hintNoItems.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                // Hide the drag hint
                binding.hintDragItems.hintLayout.setVisibility(
                    View.GONE);
                Context context = requireContext();
                String hintText = getString(
                    R.string.hint_no_items_text_new
                );
                List<Integer> iconResIds =
                    CollectionsKt.listOf(
                        R.drawable.ic_add_tab);
                TypedValue typedValue = new TypedValue();
                // resolveRefs is true, so typedValue.data holds the final color rather than a
                // reference to another attribute.
                context.getTheme().resolveAttribute(
                    R.attr.colorPrimaryVariant, typedValue, true);
                int primaryVariantColor = typedValue.data;
                SpannableString spannableText =
                    QuantityFormatter.buildIconSpannable(
                        context, hintText, iconResIds,
                        primaryVariantColor, 6
                    );
                binding.hintNoItemsText.setText(spannableText);
            }
            // Sort needs at least one live item and expand-all at least one live folder; in the
            // example above both buttons are enabled.
            activity.findViewById(R.id.button_sort)
                .setEnabled(itemCount > 0);
            ((MaterialButton) activity.findViewById(
                R.id.button_expand_all))
                .setEnabled(folderCount > 0);
            // Runs after setItems, so it reads the adapter's new displayedItems.
            updateExpandAllIcon();
            // Only for lists that have an fid
            if (list.getFid().length() > 0) {
                // Each call launches two jobs in fresh IO scopes that are not tied to this
                // fragment, so they keep running after the view is destroyed.
                Context context = requireContext();
                long listId = list.getId();
                ItemDao itemDao = ItemDatabase.Companion.getInstance((FragmentActivity)context).itemDao();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ItemSyncCoroutine(itemDao, listId, context, null, 0)
                );
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    SyncItemsCoroutineKt.syncItemsBlock(this)
                );
            }
        }
    }

    /** Stops loading animation and hides it. */
    public final void hideLoadingAnimation() {
        // There is no isActive check here; showItems, showError and showResult check it before
        // calling.
        binding.loadingAnimation.cancelAnimation();
        binding.loadingAnimation.setVisibility(View.GONE);
    }

    /** Displays the drag hint if applicable. */
    public final void showDragHint(int folderCount, boolean show) {
        if (isActive()) {
            if (!show) {
                // Hiding needs no other conditions and runs whenever show is false.
                binding.hintDragItems.hintLayout.setVisibility(
                    View.GONE);
                // showDragItemsHint is static, so this reset applies to every instance of the
                // fragment.
                ItemListFragment.showDragItemsHint = false;
            } else {
                Activity activity = requireActivity();
                List<ItemEntity> items;
                if (adapter != null) {
                    items = adapter.items;
                } else {
                    items = null;
                }
                // Callers pass 0 to ask for a recount, and the folders are then counted from the
                // adapter's items. With no adapter the count stays 0 and the hint is not shown.
                if (folderCount == 0 && items != null) {
                    int count = 0;
                    for (ItemEntity item : items) {
                        if (item.getType() == 1 && !item.getDeleted()) {
                            count++;
                        }
                    }
                    folderCount = count;
                }
                View appAskOpinion = activity.findViewById(
                    R.id.rate_app_ask_opinion);
                // The rate-app prompt may be absent from the layout; a missing view counts as not
                // shown.
                boolean isAppRateShown =
                    (appAskOpinion != null
                        && (appAskOpinion.getVisibility()
                        == View.VISIBLE));
                // Example: two folders, a visible top toolbar, no rate prompt, the preference on
                // and the flag false make the hint appear. A second call then finds the flag true
                // and changes nothing.
                if (folderCount > 0
                    && activity.findViewById(
                        R.id.top_toolbar).getVisibility()
                        == View.VISIBLE
                    && !isAppRateShown) {
                    SharedPreferences preferences =
                        activity.getApplicationContext()
                            .getSharedPreferences(
                                "preferences", Context.MODE_PRIVATE);
                    boolean isDragHintEnabled = preferences.getBoolean(
                        "show_drag_items_hint", true);
                    if (isDragHintEnabled && !showDragItemsHint) {
                        Context context = requireContext();
                        String hintText = getString(
                            R.string.hint_drag_to_folders
                        );
                        List<Integer> iconResIds =
                            CollectionsKt.listOf(
                                R.drawable.ic_add_item_to_folder);
                        TypedValue typedValue = new TypedValue();
                        context.getTheme().resolveAttribute(
                            R.attr.colorOnPrimary, typedValue, true);
                        int primaryContrastColor = typedValue.data;
                        SpannableString spannableText =
                            QuantityFormatter.buildIconSpannable(
                                context, hintText, iconResIds, primaryContrastColor, 0);
                        binding.hintDragItems.hintText.setText(spannableText);
                        binding.hintDragItems.hintLayout.setVisibility(View.VISIBLE);
                        // The flag stops later calls, for example from every updateItems, from
                        // setting the text again and logging again, until a hide resets it.
                        showDragItemsHint = true;
                        EventLogger.logEvent("event_HintDragItemsShown");
                    }
                }
            }
        }
    }

    /** Updates the budget view component. */
    public final void updateBudgetView() {
        // isAdded suffices here because only activity views are touched, not the binding.
        if (isAdded()) {
            Activity activity = requireActivity();
            View listHiddenHeader = activity.findViewById(
                R.id.button_input_budget);
            View budgetVisibleHeader = activity.findViewById(
                R.id.balance_layout);
            // A budget of 0 or less counts as none: the budget input button is shown and the
            // balance row is hidden.
            if (list.getBudget() > 0) {
                listHiddenHeader.setVisibility(View.GONE);
                budgetVisibleHeader.setVisibility(View.VISIBLE);
            } else {
                listHiddenHeader.setVisibility(View.VISIBLE);
                budgetVisibleHeader.setVisibility(View.GONE);
            }
            budgetVisibleHeader.invalidate();
            // Checked and unchecked totals and the balance (budget minus the checked total) are
            // read on a background thread, as Room refuses the main thread.
            ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
            // The id is copied into a local so the worker thread does not read the list field.
            long listId = list.getId();
            new Thread(() -> {
                double checked = dao.getListCheckedItemsPrice(listId);
                double unchecked = dao.getListUncheckedItemsPrice(listId);
                activity.runOnUiThread(() -> {
                    // The fragment may have been detached while the queries ran.
                    if (!isAdded()) return;
                    String symbol = " " + CurrencyManager.getSelectedCurrency(activity).symbol;
                    ((TextView) activity.findViewById(R.id.text_price_checked))
                        .setText(QuantityFormatter.formatNumber(checked) + symbol);
                    ((TextView) activity.findViewById(R.id.text_price_unchecked))
                        .setText(QuantityFormatter.formatNumber(unchecked) + symbol);
                    balanceAmount = checked;
                    // Runs in the fragment's lifecycle scope, so the job is cancelled if the
                    // fragment is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                        Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new BalanceUpdateLambda(this, unchecked, null));
                });
            }).start();
        }
    }

    /** Updates the expand all icon state. */
    public final void updateExpandAllIcon() {
        Activity activity = requireActivity();
        ItemListAdapter adapter_ = this.adapter;
        // Throws if the adapter has not been built yet, so this must run after onViewCreated.
        Intrinsics.checkNotNull(adapter_);
        List<ItemEntity> items = adapter_.displayedItems;
        boolean areAllFoldersExpanded = false;
        if (!items.isEmpty()) {
            Iterator<ItemEntity> iterator = items.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    ItemEntity item = iterator.next();
                    // The flag becomes true at the first non-deleted folder that is expanded.
                    // Example: folders A collapsed and B expanded give true and the collapse icon.
                    // An empty list, or one with no expanded folder, keeps the expand icon.
                    if (!item.getDeleted() && item.getType() == 1 && item.getExpanded()) {
                        areAllFoldersExpanded = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        ((MaterialButton) activity.findViewById(R.id.button_expand_all))
                .setIcon(areAllFoldersExpanded
                        ? activity.getDrawable(R.drawable.ic_folder_all_collapse)
                        : activity.getDrawable(R.drawable.ic_folder_all_expand));
    }

    /** Shows the items loaded for this list and ends the loading animation. */
    public final void showItems(List<ItemEntity> items) {
        if (!isActive()) return;
        hideLoadingAnimation();
        // Also stops the pull-to-refresh spinner, so a refresh that reloads the items ends here.
        binding.swipeRefreshLayout.setRefreshing(false);
        updateItems(items);
    }

    /** True while the fragment is added and its view exists. */
    public final boolean isActive() {
        // All three must hold; if any is false, the layout may already be gone.
        return isAdded() && binding != null && getView() != null;
    }

    /**
     * The fab menu covers the list: the drag hint is hidden while the menu is open
     * (show is false) and may come back when it closes.
     */
    public final void onFabMenuToggled(int folderCount, boolean show) {
        showDragHint(folderCount, show);
    }

    /** The photo could not be read: ends the loading animation and says so. */
    public final void showError() {
        if (!isActive()) return;
        hideLoadingAnimation();
        Toast.makeText(requireContext(), R.string.photo_scan_error, Toast.LENGTH_SHORT).show();
    }

    /** The photo's items have been handled: ends the loading animation. */
    public final void showResult() {
        if (!isActive()) return;
        hideLoadingAnimation();
    }

    /** Refreshes items from the database. */
    public final void refreshItemsFromDb() {
        // Does nothing when the fragment is not added.
        if (isAdded()) {
            FragmentActivity activity = requireActivity();
            // This job uses the fragment's lifecycle scope rather than the view's, so
            // onDestroyView does not cancel it. The items are read on the IO dispatcher (Room
            // refuses queries on the main thread) and shown through showItems.
            BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                LoadAllItemsCoroutineKt.loadAllItemsBlock(this)
            );
        }
    }

}
