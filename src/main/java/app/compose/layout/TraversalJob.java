/*
 * A zero-argument job whose work is chosen by caseId, with three untyped slots read differently
 * per case. Case 0 gives the rectangle a bring-into-view requester should target, and case 1 swaps
 * a composer's snapshot, context and child tables around a body and restores them. Case 2 builds a
 * lazy-list result, cases 3 to 6 launch IO coroutines for list, budget, sharing and price work,
 * and case 7 shows a barcode entry. Case 8 conditionally decrements a shared counter, and any
 * other case drains a requester's pending queue and stores an offset.
 */
package app.compose.layout;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.b1_2;

import app.background.ListCoroutine;

import app.billing.EventLogger;


import com.misarel.shoppinglist.databinding.FragmentBarcodesBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;

import counters.AtomicCounter;
import counters.MapCounter;


import diagnostics.Logger;

import app.filter.BudgetItemViewHolder;
import app.filter.ItemListAdapter;
import app.filter.ItemViewHolder;
import app.filter.ListBudgetUpdater;
import app.filter.SaveItemPriceJobKt;

import app.fragments.BarcodesFragment;
import app.fragments.EditTextRunnable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import geometry.Rect;

import inflation.PreInflatedViewCache;

import internal.MeasureHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import lazy.LazyItemInfo;
import lazy.LazyResult;

import node.Coordinates;
import node.RectProvider;

import queue.PendingQueue;

import runtime.CompositionContext;
import runtime.LayoutNode;
import runtime.LazyItem;
import runtime.ListState;
import runtime.Owner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import scroll.PendingItem;
import scroll.Position;
import scroll.Requester;
import scroll.Result;

import snapshots.ItemProvider;
import snapshots.Snapshot;
import snapshots.SnapshotHolder;

import structures.ChildMap;

import app.sync.UnshareListCoroutine;

import app.ui.IndexedProvider;

import unit.OffsetUtils;

import vectors.MutableVector;

public final class TraversalJob implements Function0 {
    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 8 reaches the
     * queue-draining default branch.
     */
    public final int caseId;
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;

    /**
     * Slots are cast per case inside invoke, so their types must fit the chosen caseId or invoke
     * throws ClassCastException.
     */
    public TraversalJob(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.slot0 = first;
        this.slot1 = second;
        this.slot2 = third;
    }

    /**
     * Case 3: removes the list locally once Firestore has deleted it (UnshareListCoroutine).
     */
    public TraversalJob(Object dao, Object list, Object callback) {
        this(dao, list, callback, 3);
    }

    /**
     * Fixes case 1; the owner argument is not kept.
     */
    public TraversalJob(LayoutNode composer, Snapshot snapshot, CompositionContext context, Owner owner) {
        this.caseId = 1;
        this.slot0 = composer;
        this.slot1 = snapshot;
        this.slot2 = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                BringIntoViewNode node = (BringIntoViewNode) this.slot0;
                // Null bounds (detached, unplaced, or no rectangle) make the job return null
                // without touching the requester.
                Rect bounds = BringIntoViewNode.calculateBoundsRect(node, (Coordinates) this.slot1, (RectProvider) this.slot2);
                Rect result = null;
                if (bounds != null) {
                    Requester requester = node.requester;
                    // A zero viewport size means the requester has not been sized yet; the error
                    // is logged, but the computation still goes on.
                    if (OffsetUtils.areEqual(requester.viewportSize, 0L)) {
                        Logger.error("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the two packed offset halves
                    result = bounds.translate(requester.relocationOffset(bounds, requester.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return result;
            }
            case 1: {
                LayoutNode composer = (LayoutNode) this.slot0;
                Snapshot snapshot = (Snapshot) this.slot1;
                CompositionContext context = (CompositionContext) this.slot2;
                SnapshotHolder holder = composer.snapshotHolder;
                // The prior snapshot is captured before the outer try so the outermost finally can
                // restore it.
                Snapshot previousSnapshot = holder.snapshot;
                // the body always throws; the finally blocks put the saved state back
                try {
                    holder.snapshot = snapshot;
                    CompositionContext previousContext = composer.compositionContext;
                    int[] previousChildIds = composer.childIds;
                    ChildMap previousChildren = composer.children;
                    composer.childIds = null;
                    composer.children = null;
                    try {
                        composer.compositionContext = context;
                        // The active flag is replaced only inside the innermost try, so it is
                        // restored first, then the context and child tables, then the snapshot.
                        boolean previousActive = holder.active;
                        try {
                            holder.active = false;
                            throw null;
                        } finally {
                            holder.active = previousActive;
                        }
                    } finally {
                        composer.compositionContext = previousContext;
                        composer.childIds = previousChildIds;
                        composer.children = previousChildren;
                    }
                } finally {
                    holder.snapshot = previousSnapshot;
                }
            }
            case 2: {
                LazyItem anchor = (LazyItem) this.slot0;
                ListState listState = (ListState) this.slot1;
                ItemProvider itemProvider = (ItemProvider) this.slot2;
                // With an anchor, the list first scrolls by the gap between the anchor's index and
                // the scroll offset; an anchor at index 12 with offset 5 scrolls by 7.
                if (anchor != null) {
                    listState.scrollBy(listState.indexOf(anchor) - listState.scrollOffset);
                }
                // Measures from the current scroll offset; an empty result leaves lineIndex null,
                // and the provider is then asked with null.
                List items = MeasureHelper.measureItems(listState, null, listState.scrollOffset, null);
                LazyItemInfo firstItem = (LazyItemInfo) CollectionsKt.firstOrNull(items);
                Integer lineIndex;
                if (firstItem != null) {
                    lineIndex = firstItem.lineIndex;
                } else {
                    lineIndex = null;
                }
                List provided = itemProvider.provide(lineIndex);
                if (lineIndex != null && !provided.isEmpty()) {
                    LazyItemInfo edgeItem = (LazyItemInfo) CollectionsKt.last(provided);
                    List rest = CollectionsKt.drop(provided, 1);
                    int index = edgeItem.index;
                    provided = CollectionsKt.plus(CollectionsKt.listOf(new LazyItemInfo(index, null, lineIndex)), rest);
                }
                // Measured items come first, followed by the provided ones.
                return new LazyResult(CollectionsKt.plus(items, provided));
            }
            case 3: {
                ItemDao dao = (ItemDao) this.slot0;
                ListEntity entity = (ListEntity) this.slot1;
                Function1 callback = (Function1) this.slot2;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The coroutine runs in a new IO scope tied to no lifecycle, and invoke returns
                // Unit before it finishes; cases 4 to 6 launch the same way.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ListCoroutine(dao, entity, callback, null, 16));
                return Unit.INSTANCE;
            }
            case 4: {
                FragmentActivity activityType = (FragmentActivity) this.slot0;
                BudgetItemViewHolder holder = (BudgetItemViewHolder) this.slot1;
                ListEntity listEntity = (ListEntity) this.slot2;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ListBudgetUpdater(activityType, holder, listEntity, null));
                // The event is logged right after the launch, without waiting for the update.
                EventLogger.logEvent("event_BudgetInputByButton");
                return Unit.INSTANCE;
            }
            case 5: {
                Activity activity = (Activity) this.slot0;
                ListEntity entity = (ListEntity) this.slot1;
                Button button = (Button) this.slot2;
                // Only the id is read from the entity; the launched lambda captures the id rather
                // than the entity.
                long id = entity.getId();
                b1_2 switchCallback = new b1_2(18, button);
                IndexedProvider indexedProvider = new IndexedProvider(1);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new UnshareListCoroutine(activity, id, (Function0) indexedProvider, (Function1) switchCallback).run(continuation));
                EventLogger.logEvent("event_StopShareList");
                return Unit.INSTANCE;
            }
            case 6: {
                ItemListAdapter adapter = (ItemListAdapter) this.slot0;
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.slot1;
                ItemEntity itemEntity = (ItemEntity) this.slot2;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SaveItemPriceJobKt.saveItemPrice(adapter, itemViewHolder, itemEntity, continuation));
                EventLogger.logEvent("event_PriceInputByButton");
                return Unit.INSTANCE;
            }
            case 7: {
                BarcodesFragment fragment = (BarcodesFragment) this.slot0;
                String barcode = (String) this.slot1;
                EditText text = (EditText) this.slot2;
                // A null binding raises Kotlin's uninitialized-property exception naming binding;
                // that call always throws, so the throw after it is not reached.
                FragmentBarcodesBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows a fresh ProductBarcodeEntity that holds just the scanned string, with id 0
                // and its other fields empty or zero.
                binding.inputLayout.showItem(new ProductBarcodeEntity(0L, barcode, "", 0.0, 0.0, null, 0L), false);
                // The runnable is posted 250 ms later on the view's thread, so it runs after the
                // entry has been shown.
                text.postDelayed(new EditTextRunnable(fragment, text, 1), 250L);
                return Unit.INSTANCE;
            }
            case 8: {
                MapCounter mapCounter = (MapCounter) this.slot0;
                PreInflatedViewCache cache = (PreInflatedViewCache) this.slot1;
                IntRef generation = (IntRef) this.slot2;
                // The map counter is reset first, then the shared counter is decremented by one
                // only if its generation field still matches the captured generation.
                mapCounter.reset();
                AtomicInteger counter = (AtomicCounter) cache.counter;
                int expected = generation.element;
                int current;
                // decrements only while bits 27..30 of the counter equal the expected value
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                return Unit.INSTANCE;
            }
            default: {
                Requester requester = (Requester) this.slot0;
                Result resultSink = (Result) this.slot1;
                Position position = (Position) this.slot2;
                PendingQueue queue = requester.pending;
                // Requests are taken from the end of the vector, newest first. A request whose
                // bounds are null, or can be brought into view, is removed and resumed, and the
                // loop stops at the first one whose bounds cannot.
                while (true) {
                    MutableVector pending = (MutableVector) queue.vector;
                    int size = pending.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    Rect bounds = (Rect) ((PendingItem) pending.content[size]).bounds.invoke();
                    if (bounds == null ? false : !Requester.bringInto(requester, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    MutableVector visited = (MutableVector) queue.vector;
                    ((PendingItem) visited.removeAt(visited.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // The recheck flag is cleared only when the provider's current rectangle is
                // non-null and can be brought into view; otherwise it stays set for the next run.
                if (requester.needsRecheck) {
                    Rect bounds = (Rect) requester.rectProvider.invoke();
                    if (bounds != null && Requester.bringInto(requester, bounds, 0L, 0L, 3)) {
                        requester.needsRecheck = false;
                    }
                }
                // The offset for the given position is written into the result holder, which is
                // how the caller receives this branch's output.
                resultSink.value = Requester.computeOffset(requester, position, 0L);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the job, as FirestoreRepository.deleteList and ActionHandler case 5 do once the
     * Firestore delete succeeded.
     */
    public final void run() {
        // Delegates to invoke, so the work still depends on caseId; any rectangle or Unit result
        // is discarded.
        invoke();
    }
}
