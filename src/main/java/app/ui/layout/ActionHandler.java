/*
 * Bundles many small callbacks into one Function1: caseId, fixed at construction, picks a branch
 * of invoke, and each branch casts firstArg, secondArg and the invoke argument to the types that
 * branch expects. The branches cover child placement for OffsetPaddingModifier (case 0), observers
 * that push database results into the main screen and the expenses fragment, the copy-to-list
 * dialogs for items and templates, CSV export of items, completion handlers that remove callbacks,
 * requests or listeners, and scroll dispatch. Most branches return Unit.INSTANCE, but cases 1, 10,
 * 13, 16, 17, 18 and 19 return a result, null or a handle instead. An argument of the wrong type
 * surfaces as ClassCastException, and every throwable leaves invoke unchanged through rethrow.
 */
package app.ui.layout;

import android.view.View;

import android.content.Context;
import android.util.Log;

import androidx.room.BackgroundWorkCoroutineKt;
import androidx.viewpager2.widget.ViewPager2;

import com.misarel.shoppinglist.BaseApplication;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.ActivityMainBinding;
import com.misarel.shoppinglist.databinding.FragmentExpensesBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.databinding.ListLayoutBinding;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.db.RoomConnectionDaoCalls;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.db.viewmodels.CheckedItemViewModel;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;
import com.misarel.shoppinglist.ui.input.ListSelectView;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.filter.CheckedItemsAdapter;
import app.filter.DictionaryAdapter;
import app.filter.ListHolder;
import app.filter.LoadLatestCheckedCoroutine;
import app.compose.layout.TraversalJob;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import java.util.Iterator;
import app.input.InputModeController;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import coroutines.TaskScope;
import csvexport.CsvConfig;
import csvexport.CsvFormatKt;
import csvexport.CsvRow;
import app.language.ActionRunner;
import app.language.CurrencyManager;
import disposables.ActionCallback;
import flows.Registry;
import app.fragments.ExpensesFragment;
import app.fragments.ItemListFragment;
import kotlin.jvm.functions.Function1;
import geometry.OffsetMath;
import gestures.Axis;
import gestures.ScrollConfig;
import gestures.ScrollDelta;
import gestures.ScrollListener;
import gestures.ScrollTracker;
import gestures.TemplateViewHolder;
import handlers.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import holders.Holder;
import interactions.DisposeResult;
import interactions.InteractionEvent;
import interactions.InteractionHolder;
import kotlin.jvm.internal.Intrinsics;
import listeners.ValueListener;
import app.ui.SelectListDialog;
import placement.Placeable;
import placement.PlacementScope;
import preferences.PreferenceStore;
import records.ValueWriter;
import registrations.Registrations;
import runtime.EffectScope;
import runtime.MutableValue;
import runtime.State;
import runtime.VisibleTemplatesWriter;
import app.main.MainUiTask;
import screens.ModeChangeCallback;
import tasks.ScopeLaunchTask;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import tracking.ActiveRequest;
import tracking.PendingRequest;
import tracking.RequestTracker;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetUpdater;

public final class ActionHandler implements Function1<Object, Object> {
    /**
     * Chooses the switch branch in invoke. It is final, so one instance always runs the same
     * branch, and any value outside 0 to 23 runs the default branch.
     */
    public final int caseId;
    /**
     * Its type depends on caseId; for example, case 0 expects an OffsetPaddingModifier here and
     * case 15 expects the ArrayList of lists.
     */
    public final Object firstArg;
    /**
     * Also typed by caseId; for example, case 0 expects the measured Placeable and case 8 the List
     * of items to export.
     */
    public final Object secondArg;

    /**
     * The parameter order is firstArg, caseId, secondArg, which differs from the field order, so a
     * call such as new ActionHandler(this, 0, a) passes the node first and the Placeable last.
     */
    public ActionHandler(Object firstArg, int caseId, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object input) {
        // Every branch runs inside this try so that any throwable, checked or not, goes through
        // rethrow unwrapped.
        try {
            int id = caseId;
            // These locals are shared between branches: matches is case 10's result, list is case
            // 7's fallback when no selection adapter exists, and activity receives the main screen
            // in case 9.
            boolean matches = false;
            List list = null;
            MainActivity activity = null;
            switch (id) {
                case 0:

{
                    // Places the measured child at the padding's left and top offsets, which the
                    // scope rounds to whole pixels. OffsetPaddingModifier.measure has already
                    // added the padding to the reported size, so the child ends up inset by the
                    // padding.
                    OffsetPaddingModifier paddingNode = (OffsetPaddingModifier) this.firstArg;
                    Placeable placeable = (Placeable) this.secondArg;
                    PlacementScope scope = (PlacementScope) input;
                    // placeRelative mirrors the x position in right-to-left layouts, while place
                    // uses it as an absolute position. PaddingElement sets rtlAware to true in
                    // both create and update, so padding built through it always takes the
                    // relative path.
                    if (paddingNode.rtlAware) {
                        PlacementScope.placeRelative(scope, placeable, scope.roundToPx(paddingNode.offsetX), scope.roundToPx(paddingNode.offsetY));
                    } else {
                        PlacementScope.place(scope, placeable, scope.roundToPx(paddingNode.offsetX), scope.roundToPx(paddingNode.offsetY));
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    // Passes the target, the list and the input straight to insertAllAction and
                    // returns whatever that call returns, not Unit.
                    return RoomConnectionDaoCalls.insertAllAction(this.firstArg, (List) this.secondArg, input);
                case 2:
                {
                    // Acts as a completion handler: whatever the cause, including null, it removes
                    // the callback from context.handler so a posted run that is still pending no
                    // longer fires.
                    CoroutineContext context = (CoroutineContext) this.firstArg;
                    com.google.android.gms.common.api.internal.o_2 callback = (com.google.android.gms.common.api.internal.o_2) this.secondArg;
                    Throwable cause = (Throwable) input;
                    context.handler.removeCallbacks(callback);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // The state is updated before the optional listener is called, so the listener
                    // already sees the new value when it reads the state.
                    MutableValue state = (MutableValue) this.firstArg;
                    ValueListener listener = (ValueListener) this.secondArg;
                    state.update(input);
                    if (listener != null) {
                        listener.onValue(input);
                    }
                    return Unit.INSTANCE;
                }
                case 4:
                {
                    // Records the writer's close cause and moves its state to ShutDown, both under
                    // writer.lock. With no close cause, null is stored whatever the input. With
                    // one, a non-cancellation input is attached as suppressed. For example, an
                    // IOException close cause with an IllegalStateException input is stored with
                    // the IllegalStateException suppressed, while a CancellationException input is
                    // dropped and the IOException is stored alone.
                    VisibleTemplatesWriter writer = (VisibleTemplatesWriter) this.firstArg;
                    Throwable closeCause = (Throwable) this.secondArg;
                    Throwable cause = (Throwable) input;
                    synchronized (writer.lock) {
                        if (closeCause != null) {
                            if (cause != null) {
                                if (cause instanceof CancellationException) {
                                    cause = null;
                                }
                                if (cause != null) {
                                    ExceptionsKt.addSuppressed(closeCause, cause);
                                }
                            }
                        } else {
                            closeCause = null;
                        }
                        writer.closeCause = closeCause;
                        Registry stateFlow = writer.stateFlow;
                        State state = State.ShutDown;
                        // getClass is called only for its null check: a null stateFlow throws
                        // NullPointerException here, before updateState.
                        stateFlow.getClass();
                        stateFlow.updateState(null, state);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Runs when the delete succeeds: it logs the id and then runs the job. The
                    // Void result is ignored.
                    String fid = (String) this.firstArg;
                    TraversalJob job = (TraversalJob) this.secondArg;
                    Void result = (Void) input;
                    Log.d("FirestoreRepository", "List with fid " + fid + " successfully deleted from Firestore");
                    job.run();
                    return Unit.INSTANCE;
                }
                case 6:  {
                    // Observer for the list of lists. It stores the raw list, keeps a sorted copy
                    // in pendingLists, rebuilds the tabs unless the drawer is open, gives matching
                    // fragments their fresh entity, refills listViewCache by id, schedules
                    // MainUiTask when no lists remain, and refreshes the home screen widget on
                    // every emission.
                    MainActivity screen = (MainActivity) this.firstArg;
                    ViewPager2 pager = (ViewPager2) this.secondArg;
                    List lists = (List) input;
                    Log.d("DEBUG", "observe");
                    screen.lists = lists;
                    LinkedHashMap cache = screen.listViewCache;
                    ListViewModel.Companion companion = ListViewModel.Companion;
                    Intrinsics.checkNotNull(lists);
                    screen.pendingLists = companion.sort(lists);
                    ActivityMainBinding binding = screen.binding;
                    // A null binding means the view has not been created yet, and Kotlin's
                    // lateinit check throws UninitializedPropertyAccessException rather than
                    // returning.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // While the drawer is open the tabs are left as they are; the cache and
                    // fragments below are still updated.
                    if (!binding.drawerLayout.isOpen()) {
                        screen.updateTabs(pager);
                    }
                    // The cache is cleared before it is refilled, so lists that have disappeared
                    // from the result drop out. LinkedHashMap keeps the observed order, not the
                    // sorted order held in pendingLists.
                    long currentId = screen.getCurrentListId();
                    cache.clear();
                    for (ListEntity entity : (List<ListEntity>) lists) {
                        ItemListFragment fragment = screen.getFragmentByListId(entity.getId());
                        if (fragment != null) {
                            // Every existing fragment gets the new entity, but only the fragment
                            // of the current list redraws its budget, and only while it is active.
                            int isCurrent = entity.getId() == currentId ? 1 : 0;
                            fragment.list = entity;
                            if (fragment.isActive() && isCurrent != 0) {
                                fragment.updateBudgetView();
                            }
                        }
                        cache.put(entity.getId(), entity);
                    }
                    if (lists.isEmpty()) {
                        // With no lists left, MainUiTask with code 5 is posted on the pager to run
                        // 250 ms later.
                        pager.postDelayed(new MainUiTask(screen, 5), 250L);
                    }
                    QuickAccessWidgetProvider.Companion.getClass();
                    QuickAccessWidgetUpdater.update(screen);
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Copies the selected items into the list picked in the dialog, then clears
                    // the selection and dismisses the dialog. toList takes a snapshot of the
                    // selection, so clearing it after copyItemsTo starts does not change what is
                    // copied. ActionRunner(screen, 12) is the callback handed to the copy.
                    MainActivity screen = (MainActivity) this.firstArg;
                    SelectListDialog dialog = (SelectListDialog) this.secondArg;
                    ListEntity entity = (ListEntity) input;
                    Intrinsics.checkNotNullParameter(entity, "it");
                    ListHolder holder = screen.getSelectionAdapter();
                    List selected = holder != null ? CollectionsKt.toList(holder.selectedItems) : list;
                    ItemViewModel viewModel = screen.itemViewModel;
                    Intrinsics.checkNotNull(viewModel);
                    Intrinsics.checkNotNull(selected);
                    viewModel.copyItemsTo(selected, entity.getId(), screen,
                            new ActionRunner(screen, 12));
                    ListHolder holderAfterCopy = screen.getSelectionAdapter();
                    if (holderAfterCopy != null) {
                        holderAfterCopy.clearSelection();
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Writes the items as UTF-8 CSV to the given stream. The items are sorted in
                    // CUSTOM order, the non-zero group ids are gathered into a set, and the
                    // currency symbol is looked up. Then a header row of four localized labels is
                    // written, followed by one escaped row per item.
                    Context context = (MainActivity) this.firstArg;
                    List items = (List) this.secondArg;
                    OutputStream stream = (OutputStream) input;
                    CsvConfig config = new CsvConfig();
                    Intrinsics.checkNotNullParameter(items, "items");
                    Intrinsics.checkNotNullParameter(stream, "out");
                    Context applicationContext = context.getApplicationContext();
                    List<ItemEntity> sorted = ItemViewModel.Companion.sort(items,
                            ItemViewModel.SortMode.CUSTOM);
                    Intrinsics.checkNotNullParameter(sorted, "<this>");
                    // The set holds the folder ids that items point to (non-zero groupId).
                    Sequence source = CollectionsKt.asSequence(sorted);
                    // The sequence is lazy: mapping and filtering happen only as the iterator
                    // below is consumed. For example, group ids 0, 3, 3 and 7 produce the set {3,
                    // 7}, a single non-zero id gives a singleton set, and all zeros give EmptySet.
                    Sequence mapped = SequencesKt.map(source, item -> ((ItemEntity) item).getGroupId());
                    Sequence filtered = SequencesKt.filter(mapped, groupId -> (Long) groupId != 0L);
                    Iterator iterator = filtered.iterator();
                    // Collect the sequence into a set, using the shared empty and singleton sets where possible
                    Set values;
                    if (!iterator.hasNext()) {
                        values = EmptySet.INSTANCE;
                    } else {
                        Object first = iterator.next();
                        if (!iterator.hasNext()) {
                            values = SetsKt.setOf(first);
                        } else {
                            LinkedHashSet set = new LinkedHashSet<>();
                            values = set;
                            set.add(first);
                            while (iterator.hasNext()) {
                                set.add(iterator.next());
                            }
                        }
                    }
                    Object currencyResult;
                    // A failed currency lookup is caught and kept as a Result failure, which
                    // becomes an empty symbol below, so the export still runs without a currency.
                    try {
                        Intrinsics.checkNotNull(applicationContext);
                        currencyResult = CurrencyManager.getSelectedCurrency(applicationContext).symbol;
                    } catch (Throwable error) {
                        currencyResult = ResultKt.createFailure(error);
                    }
                    String currency = (String) (currencyResult instanceof Result.Failure ? "" : currencyResult);
                    // Closing this writer also closes the caller's stream, so after this case the
                    // stream is closed on success and on failure.
                    OutputStreamWriter writer = new OutputStreamWriter(stream, Charsets.UTF_8);
                    Throwable failure;
                    export:
                    {
                        BufferedWriter bufferedWriter;
                        try {
                            bufferedWriter = new BufferedWriter(writer);
                        } catch (Throwable error) {
                            failure = error;
                            break export;
                        }
                        try {
                            // The U+FEFF byte order mark goes first, so readers that look for it
                            // detect the output as UTF-8.
                            bufferedWriter.write("\ufeff");
                            // The header cells are joined with a comma separator, no prefix or
                            // suffix and no limit (-1), and each cell is passed through escapeCsv.
                            bufferedWriter.append(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{
                                            context.getString(R.string.product_hint),
                                            context.getString(R.string.quantity_hint),
                                            context.getString(R.string.price_hint),
                                            context.getString(R.string.total_price_hint)}),
                                    String.valueOf(','), "", "", -1, "...", cell -> CsvFormatKt.escapeCsv((String) cell))).append('\n');
                            for (ItemEntity entity : sorted) {
                                Intrinsics.checkNotNull(applicationContext);
                                // Each row is built with the same group id set, currency symbol
                                // and config. Its four fields are written in the header's order
                                // and each is escaped.
                                CsvRow row = CsvFormatKt.toCsvRow(entity, applicationContext, values, currency, config);
                                bufferedWriter.append(CsvFormatKt.escapeCsv(row.product)).append(',').append(CsvFormatKt.escapeCsv(row.quantity)).append(',').append(CsvFormatKt.escapeCsv(row.price)).append(',').append(CsvFormatKt.escapeCsv(row.total)).append('\n');
                            }
                        } catch (Throwable error) {
                            // On a write failure the buffered writer is closed with that error as
                            // the primary cause, and the error ends up in failure. Control then
                            // jumps past the success return.
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                try {
                                    CloseableKt.closeFinally(bufferedWriter, error);
                                    throw rethrown;
                                } catch (Throwable closeError) {
                                    failure = closeError;
                                    break export;
                                }
                            }
                        }
                        try {
                            // On the success path, closing the buffered writer flushes it before
                            // the outer writer is closed and Unit is returned.
                            bufferedWriter.close();
                        } catch (Throwable error) {
                            failure = error;
                            break export;
                        }
                        writer.close();
                        return Unit.INSTANCE;
                    }
                    // Any stored failure is thrown, and the finally block closes the outer writer
                    // with it as the cause. The throwable then reaches invoke's catch and leaves
                    // through rethrow.
                    Throwable pending = failure;
                    try {
                        throw pending;
                    } finally {
                        CloseableKt.closeFinally(writer, pending);
                    }
                }
                case 9: {
                    // Turns the selected templates into items for the chosen list and copies them
                    // through the main screen's itemViewModel. The main screen is taken from
                    // BaseApplication.instanceRef, and if that reference is null or already
                    // cleared, no copy happens. The selection is cleared and the dialog dismissed
                    // in either case.
                    TemplatesActivity templatesActivity = (TemplatesActivity) this.firstArg;
                    SelectListDialog dialog = (SelectListDialog) this.secondArg;
                    ListEntity entity = (ListEntity) input;
                    int flags = TemplatesActivity.flags;
                    Intrinsics.checkNotNullParameter(entity, "it");
                    ListHolder holder = templatesActivity.getSelectionAdapter();
                    List selected;
                    if (holder != null) {
                        selected = CollectionsKt.toList(holder.selectedItems);
                    } else {
                        selected = null;
                    }
                    TemplateViewModel.Companion companion = TemplateViewModel.Companion;
                    Intrinsics.checkNotNull(selected);
                    List<ItemEntity> items = companion.templatesToItems(selected, entity.getId());
                    Reference reference = BaseApplication.instanceRef;
                    if (reference != null) {
                        activity = (MainActivity) reference.get();
                    }
                    if (activity != null) {
                        ItemViewModel viewModel = activity.itemViewModel;
                        Intrinsics.checkNotNull(viewModel);
                        viewModel.copyItemsTo(items, entity.getId(), templatesActivity,
                                new androidx.lifecycle.d_2(18, templatesActivity));
                    }
                    ListHolder holderAfterCopy = templatesActivity.getSelectionAdapter();
                    if (holderAfterCopy != null) {
                        holderAfterCopy.clearSelection();
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Filter predicate for dictionary suggestions. The template text is lowercased
                    // with Locale.ROOT, which avoids locale-specific case rules, and trimmed,
                    // while the query is compared exactly as given. An exact match is excluded.
                    // For example, with the query "milk", the text " Milk " becomes "milk" and
                    // gives false, while "milks" gives true if similarity is above 0.
                    String query = (String) this.firstArg;
                    DictionaryAdapter adapter = (DictionaryAdapter) this.secondArg;
                    TemplateEntity entity = (TemplateEntity) input;
                    Intrinsics.checkNotNullParameter(entity, "item");
                    String lower = entity.getText().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                    String trimmed = StringsKt.trim((CharSequence) lower).toString();
                    if (!Intrinsics.areEqual(trimmed, query)) {
                        adapter.getClass();
                        if (DictionaryAdapter.similarity(trimmed, query) > 0.0) {
                            matches = true;
                        }
                    }
                    return matches;
                }
                case 11: {
                    // Observer for checked items. It stores a sorted copy in adapter.allItems,
                    // starts LoadLatestCheckedCoroutine in a fresh scope on Dispatchers.IO,
                    // scrolls the list back to the top and then sets which views are shown. The
                    // coroutine runs concurrently with the view updates that follow.
                    CheckedItemsAdapter adapter = (CheckedItemsAdapter) this.firstArg;
                    ExpensesFragment fragment = (ExpensesFragment) this.secondArg;
                    List items = (List) input;
                    Intrinsics.checkNotNull(items);
                    adapter.allItems = CheckedItemViewModel.Companion.sort(items);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLatestCheckedCoroutine(adapter, null));
                    FragmentExpensesBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                    // A non-empty result shows the list. An
                    // empty result outside search shows the hint instead, and an empty result
                    // during search leaves both views unchanged.
                    if (!items.isEmpty()) {
                        FragmentExpensesBinding hintBinding = fragment.binding;
                        if (hintBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        hintBinding.hintNoItems.setVisibility(View.GONE);
                        FragmentExpensesBinding listBinding = fragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listBinding.recyclerView.setVisibility(View.VISIBLE);
                    } else if (!fragment.searching) {
                        FragmentExpensesBinding hintBinding = fragment.binding;
                        if (hintBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        hintBinding.hintNoItems.setVisibility(View.VISIBLE);
                        FragmentExpensesBinding listBinding = fragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        listBinding.recyclerView.setVisibility(View.GONE);
                        String hint = fragment.getString(R.string.hint_no_expenses_found);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                        FragmentExpensesBinding textBinding = fragment.binding;
                        if (textBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        textBinding.hintNoItemsText.setText(hint);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Shows and starts the loading animation on the calling thread, then runs
                    // recognizeImage on the picked file in a new coroutine on Dispatchers.IO,
                    // passing the fragment so that call can report back to it.
                    ItemListFragment fragment = (ItemListFragment) this.firstArg;
                    Context context = (Context) this.secondArg;
                    File file = (File) input;
                    Intrinsics.checkNotNullParameter(file, "file");
                    ListLayoutBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingAnimation.setVisibility(View.VISIBLE);
                    ListLayoutBinding animationBinding = fragment.binding;
                    if (animationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animationBinding.loadingAnimation.playAnimation();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> BackgroundWorkCoroutineKt.recognizeImage((CoroutineScope) scope, file, context, fragment, cont));
                    return Unit.INSTANCE;
                }
                case 13: {
                    // When the shown flag changes, the unit dropdown of the quantity editor is
                    // closed first and the flag is then forwarded to callback, whose result is
                    // returned cast to Unit. Unboxing a null flag throws NullPointerException.
                    InputLayoutItem layoutItem = (InputLayoutItem) this.firstArg;
                    Function1 callback = (Function1) this.secondArg;
                    Boolean shown = (Boolean) input;
                    shown.booleanValue();
                    ((InputSubLayoutQuantityEditBinding) layoutItem.binding.itemQuantity.getEditBinding()).unitSelect.dismissDropDown();
                    return (Unit) callback.invoke(shown);
                }
                case 14: {
                    InputModeController controller = (InputModeController) this.firstArg;
                    ModeChangeCallback callback = (ModeChangeCallback) this.secondArg;
                    Boolean enabled = (Boolean) input;
                    // Turning the mode off first has the controller close its panel and restore the chrome, and the callback runs
                    // in both cases. A null input fails on unboxing.
                    if (!enabled) {
                        controller.hideInputLayout(true);
                    }
                    callback.invoke(enabled);
                    return Unit.INSTANCE;
                }
                case 15: {
                    // The input is an index into lists; an index outside the list throws
                    // IndexOutOfBoundsException. The list at that index is selected in the view,
                    // and the dropdown is then closed.
                    ArrayList lists = (ArrayList) this.firstArg;
                    ListSelectView view = (ListSelectView) this.secondArg;
                    int index = (Integer) input;
                    int initial = ListSelectView.INITIAL_VALUE;
                    view.selectList((ListEntity) lists.get(index));
                    view.binding.listSelect.dismissDropDown();
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Puts the value under PreferenceStore.KEY into the writer and then hands both
                    // to store.save. This branch returns null, not Unit.
                    PreferenceStore store = (PreferenceStore) this.firstArg;
                    String value = (String) this.secondArg;
                    ValueWriter valueWriter = (ValueWriter) input;
                    store.getClass();
                    valueWriter.put(PreferenceStore.KEY, value);
                    store.save(valueWriter, value);
                    return null;
                }
                case 17: {
                    // The EffectScope input is not used. The branch starts ScopeLaunchTask for the
                    // holder in the given TaskScope and returns a new DisposeResult straight away,
                    // without waiting for the task.
                    TaskScope scope = (TaskScope) this.firstArg;
                    InteractionHolder holder = (InteractionHolder) this.secondArg;
                    EffectScope effectScope = (EffectScope) input;
                    CoroutineStart start = CoroutineStart.DEFAULT;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new ScopeLaunchTask(holder, null));
                    return new DisposeResult();
                }
                case 18: {
                    // Adds other to holder.interactions as soon as this runs, and returns an
                    // ActionCallback built with code 2 over the same holder and other.
                    InteractionHolder holder = (InteractionHolder) this.firstArg;
                    InteractionHolder other = (InteractionHolder) this.secondArg;
                    EffectScope effectScope = (EffectScope) input;
                    holder.interactions.add(other);
                    return new ActionCallback(holder, 2, other);
                }
                case 19: {
                    // Has no side effect when it runs; it only returns an ActionCallback built
                    // with code 3 over the holder and the event.
                    InteractionHolder holder = (InteractionHolder) this.firstArg;
                    InteractionEvent event = (InteractionEvent) this.secondArg;
                    EffectScope effectScope = (EffectScope) input;
                    return new ActionCallback(holder, 3, event);
                }
                case 20: {
                    // A completion handler: the request is removed from the tracker whatever the
                    // cause, including null or a cancellation.
                    RequestTracker tracker = (RequestTracker) this.firstArg;
                    PendingRequest request = (PendingRequest) this.secondArg;
                    Throwable cause = (Throwable) input;
                    tracker.remove(request);
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Same as case 20 but for an ActiveRequest.
                    RequestTracker tracker = (RequestTracker) this.firstArg;
                    ActiveRequest request = (ActiveRequest) this.secondArg;
                    Throwable cause = (Throwable) input;
                    tracker.remove(request);
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Unregisters the listener from holder.target whatever the cause. A target
                    // that is not a Registrations throws ClassCastException.
                    Holder holder = (Holder) this.firstArg;
                    ScrollListener listener = (ScrollListener) this.secondArg;
                    Throwable cause = (Throwable) input;
                    ((Registrations) holder.target).unregister(listener);
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Takes component 1 of the packed delta for a Horizontal axis and component 2
                    // otherwise, multiplies it by -1 when reverse is set, and dispatches the
                    // result with 1. For example, a Vertical config with reverse set dispatches
                    // component 2 negated.
                    TemplateViewHolder viewHolder = (TemplateViewHolder) this.firstArg;
                    ScrollConfig config = (ScrollConfig) this.secondArg;
                    ScrollDelta delta = (ScrollDelta) input;
                    float sign = delta.reverse ? -1.0F : 1.0F;
                    long offset = delta.delta;
                    viewHolder.dispatch(OffsetMath.scale(config.axis == Axis.Horizontal ? OffsetMath.axisComponent(offset, 1) : OffsetMath.axisComponent(offset, 2), sign), 1);
                    return Unit.INSTANCE;
                }
                default: {
                    // Reads the accumulated amount and resets it to 0 before calling callback, so
                    // anything added during the callback is kept for the next run. For example,
                    // pending 12.5 calls callback(12.5) and leaves 0. The Long input is unboxed
                    // only, so null throws NullPointerException.
                    ScrollTracker tracker = (ScrollTracker) this.firstArg;
                    Function1 callback = (Function1) this.secondArg;
                    ((Long) input).longValue();
                    float pending = tracker.pending;
                    tracker.pending = 0.0F;
                    callback.invoke(pending);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the
            // original throwable propagates as it is.
            throw rethrow(undeclared);
        }
    }

    /** Case 15 by entity: selects the given list in the ListSelectView (ListEntityAdapter). */
    public final void selectList(ListEntity list) {
        // indexOf matches with ListEntity.equals. An entity that is not in the list gives -1, so
        // get(-1) in case 15 throws IndexOutOfBoundsException. This method relies on caseId being
        // 15, because invoke runs whatever branch caseId selects.
        invoke(((ArrayList) this.firstArg).indexOf(list));
    }

    /**
     * T is erased, so the cast is unchecked and checked exceptions escape without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
