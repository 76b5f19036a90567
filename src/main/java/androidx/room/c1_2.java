/*
 * Bundles many unrelated deferred actions into one Runnable. Each constructor stores a kind tag
 * and two operands, and run() switches on the tag, casts the operands to the types that branch
 * expects, and performs one action. Branches 0 and 6 are the wrappers that d1_2 queues: each runs
 * its task and then, in a finally block, tells the d1_2 to start the next one. Other branches do
 * the following: post a date-format error, complete App Check tasks, update Firestore sync and
 * local-store state, log stream events, record a non-fatal Crashlytics event, and refresh a
 * dictionary adapter's lists. Any tag not matched by a case falls to the default branch, which
 * applies filter results.
 */
package androidx.room;

import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.Filter;

import com.google.android.gms.internal.ads.dj0;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.TemplateEntity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import ads.AdManager;
import app.coroutine.SuspendAction;
import app.filter.DictionaryAdapter;
import app.filter.ShoppingListFilter;
import app.billing.BackgroundJob;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import o.g3_2;

/**
 * Runnable whose body is chosen by the kind tag {@link #a}; {@link #b} and {@link #c}
 * hold the two objects that body works on.
 */
public final class c1_2 implements Runnable {

    /**
     * Selects the branch run() takes; each constructor sets it once.
     */
    public final int a;
    /**
     * First operand; its runtime type must match the cast in the branch chosen by a, or run()
     * throws ClassCastException at that cast.
     */
    public final Object b;
    public final Object c;

    /**
     * General form with the tag between the operands; the caller must pair the tag with operands
     * of the types that branch casts to.
     */
    public c1_2(Object primary, int kind, Object secondary) {
        a = kind;
        b = primary;
        c = secondary;
    }

    /**
     * Stores the task in b and the other object in c; d1_2 uses this form with tag 6, passing
     * itself as the secondary object.
     */
    public c1_2(Object secondary, Runnable task, int kind) {
        a = kind;
        c = secondary;
        b = task;
    }

    /**
     * Fixes the tag to 16, so run() later removes the operation from the list and applies its
     * final state to its view.
     */
    public c1_2(ArrayList pendingRemoval, p4.p0_2 operation, p4.h_2 controller) {
        a = 16;
        b = pendingRemoval;
        c = operation;
    }

    /**
     * Fixes the tag to 18, so run() records exc as a non-fatal event through source's controller.
     */
    public c1_2(pc.q_2 source, Exception exc) {
        a = 18;
        Map map = Collections.EMPTY_MAP;
        b = source;
        c = exc;
    }

    /**
     * Each branch reads b and c as the types it needs and then returns, so only one branch's work
     * happens per run.
     */
    @Override
    public final void run() {
        int kind = a;
        // Stays null unless the default branch finds a List in the filter results.
        Iterable iterable = null;
        switch (kind) {
            case 0:
                {
                    Runnable task = (Runnable) b;
                    d1_2 serialExecutor = (d1_2) c;
                    // The finally block makes serialExecutor.a() run even if the task throws;
                    // without it, d1_2.d would stay set and every task queued later would stall.
                    try {
                        task.run();
                    } finally {
                        serialExecutor.a();
                    }
                    return;
                }
            case 1:
                c1.b_2.a((c1.e_2) b, (LongSparseArray) c);
                return;
            case 2:
                {
                    // Builds a three-line error: the invalid-format message, the use message
                    // carrying the rejected text, and an example formatted from the calendar that
                    // f0_2.d() returns.
                    Object[] exampleArgs = new Object[1];
                    com.google.android.material.datepicker.b0_2 formatWatcher = (com.google.android.material.datepicker.b0_2) b;
                    Object[] useArgs = new Object[1];
                    String oldText = (String) c;
                    TextInputLayout textInputLayout = formatWatcher.a;
                    DateFormat dateFormat = formatWatcher.c;
                    Context context = textInputLayout.getContext();
                    String string = context.getString(R.string.mtrl_picker_invalid_format);
                    String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                    // Spaces become non-breaking spaces (U+00A0), so the quoted text cannot wrap
                    // at those spaces.
                    useArgs[0] = oldText.replace(' ', '\u00a0');
                    String useMessage = String.format(useFormat, useArgs);
                    String string2 = context.getString(R.string.mtrl_picker_invalid_format_example);
                    exampleArgs[0] = dateFormat.format(new Date(com.google.android.material.datepicker.f0_2.d().getTimeInMillis()))
                            .replace(' ', '\u00a0');
                    textInputLayout.setError(string + "\n" + useMessage + "\n" + String.format(string2, exampleArgs));
                    formatWatcher.a();
                    return;
                }
            case 3:
                DebugAppCheckProvider.d((ac.i_2) b, (TaskCompletionSource) c);
                return;
            case 4:
                DefaultFirebaseAppCheck.a((DefaultFirebaseAppCheck) b, (AppCheckToken) c);
                return;
            case 5:
                DefaultFirebaseAppCheck.g((DefaultFirebaseAppCheck) b, (TaskCompletionSource) c);
                return;
            case 6:
                {
                    d1_2 serialExecutor = (d1_2) c;
                    Runnable runnable = (Runnable) b;
                    try {
                        runnable.run();
                    } finally {
                        serialExecutor.a();
                    }
                    return;
                }
            case 7:
                {
                    jc.p_2 optionalProvider = (jc.p_2) b;
                    xd.b_2 provider = (xd.b_2) c;
                    // provide() may succeed only once: b must still hold the sentinel jc.p_2.d,
                    // and any later call throws.
                    if (optionalProvider.b != jc.p_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    xd.a_2 handler;
                    // The handler is swapped out and the provider swapped in under the lock; the
                    // handler is then called outside it.
                    synchronized (optionalProvider) {
                        handler = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = provider;
                    }
                    handler.a(provider);
                    return;
                }
            case 8:
                {
                    jc.o_2 lazySet = (jc.o_2) b;
                    xd.b_2 provider = (xd.b_2) c;
                    synchronized (lazySet) {
                        // While b is null, the provider is kept in list a; once b exists, the
                        // provider's value is fetched right away and added to b.
                        if (lazySet.b == null) {
                            lazySet.a.add(provider);
                        } else {
                            lazySet.b.add(provider.get());
                        }
                    }
                    return;
                }
            case 9:
                {
                    AdManager adManager = (AdManager) b;
                    g8.h_2 status = (g8.h_2) c;
                    ih.b0_2.u(adManager.scope, null, new BackgroundJob(status, null, 2), 3);
                    return;
                }
            case 10:
                ((k3.b_2) b).j((Typeface) c);
                return;
            case 11:
                {
                    kc.a_2 threadConfig = (kc.a_2) c;
                    Runnable runnable = (Runnable) b;
                    // Priority and StrictMode policy apply to the thread that runs this wrapper,
                    // so they are set before runnable.run(); a null policy leaves the thread's
                    // current policy as it is.
                    android.os.Process.setThreadPriority(threadConfig.c);
                    StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 12:
                {
                    Callable callable = (Callable) b;
                    // The callable's value goes to k, and any Exception goes to l, so the future
                    // is completed either way.
                    y2.g_2 future = (kc.h_2) ((g7.c_2) c).b;
                    try {
                        future.k(callable.call());
                    } catch (Exception e) {
                        future.l(e);
                    }
                    return;
                }
            case 13:
                {
                    g9.a_2 client = (g9.a_2) b;
                    jd.d_2 user = (jd.d_2) c;
                    // Checks that client.e is set before it is cast and used below.
                    y9.k_2.c((kd.v_2) client.e != null, "SyncEngine not yet initialized");
                    y9.l_2.b(1, "FirestoreClient", "Credential changed. Current user: %s", user.a);
                    kd.v_2 syncEngine = (kd.v_2) client.e;
                    // Equality is taken before l is overwritten, so the reset below runs only when
                    // the user actually changed.
                    boolean equals = syncEngine.l.equals(user);
                    syncEngine.l = user;
                    if (!equals) {
                        // Every waiter on pending writes fails with CANCELLED; the map is then
                        // cleared, so no waiter is completed twice.
                        HashMap pendingWrites = syncEngine.j;
                        Iterator it = pendingWrites.entrySet().iterator();
                        while (it.hasNext()) {
                            for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) it.next())
                                    .getValue()) {
                                source.setException(new id.q_2("'waitForPendingWrites' task is cancelled due to User change.",
                                        id.p_2.CANCELLED));
                            }
                        }
                        pendingWrites.clear();
                        md.f_2 localStore = localStoreOf(syncEngine);
                        md.y_2 persistence = localStore.a;
                        // Batches are read both before and after the user switch, so keys touched
                        // by either user's mutations are collected.
                        List oldBatches = localStore.c.w();
                        // localStore.c(user) runs first, so the index manager and mutation queue
                        // restart under persistence.i with the new user in place.
                        localStore.c(user);
                        persistence.i("Start IndexManager", new md.e_2(localStore, 0));
                        persistence.i("Start MutationQueue", new md.e_2(localStore, 1));
                        List newBatches = localStore.c.w();
                        zc.c_2 changedKeys = nd.h_2.c;
                        // Collects the key of each mutation from the old and new batch lists,
                        // reassigning the result of b each time; for example, old batches touching
                        // k1 and new batches touching k2 give a set holding k1 and k2.
                        for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                            List batches = (List) batchLists.next();
                            Iterator batchIterator = batches.iterator();
                            while (batchIterator.hasNext()) {
                                for (od.h_2 mutation : (List<od.h_2>) ((od.i_2) batchIterator.next()).d) {
                                    changedKeys = changedKeys.b(mutation.a);
                                }
                            }
                        }
                        syncEngine.b(localStore.f.v(changedKeys), null);
                    }
                    dj0 remoteStore = syncEngine.b;
                    // This restart does not depend on whether the user changed; it runs for any
                    // credential event while remoteStore.a is true.
                    if (remoteStore.a) {
                        y9.l_2.b(1, "RemoteStore", "Restarting streams for new credential.");
                        remoteStore.e();
                    }
                    return;
                }
            case 14:
                {
                    md.f_2 localStore = (md.f_2) b;
                    ArrayList viewChanges = (ArrayList) c;
                    SparseArray targets = localStore.j_2;
                    mc.b_2 referenceSet = localStore.h;
                    int size = viewChanges.size();
                    int i = 0;
                    // For each view change: add references for its added keys, drop references for
                    // its removed keys, and, when b is false, update the target's snapshot
                    // version.
                    while (i < size) {
                        Object next = viewChanges.get(i);
                        i++;
                        md.g_2 viewChange = (md.g_2) next;
                        int targetId = viewChange.a;
                        zc.c_2 addedKeys = viewChange.c;
                        Iterator addedIterator = addedKeys.iterator();
                        while (true) {
                            ea.t_2 keyIterator = (ea.t_2) addedIterator;
                            if (!((Iterator) keyIterator.b).hasNext()) {
                                break;
                            }
                            nd.h_2 key = (nd.h_2) keyIterator.next();
                            md.a_2 reference = new md.a_2(key, targetId);
                            // Each reference is added to both b and c of the reference set,
                            // keeping the two in step; the removal loop below drops it from both.
                            referenceSet.b = ((zc.c_2) referenceSet.b).b(reference);
                            referenceSet.c = ((zc.c_2) referenceSet.c).b(reference);
                        }
                        zc.c_2 removedKeys = viewChange.d;
                        Iterator removedIterator = removedKeys.iterator();
                        while (true) {
                            ea.t_2 keyIterator = (ea.t_2) removedIterator;
                            if (!((Iterator) keyIterator.b).hasNext()) {
                                break;
                            }
                            nd.h_2 key = (nd.h_2) keyIterator.next();
                            // Every removed key goes to localStore.a.f().b, and only then are its
                            // references dropped in the next loop.
                            localStore.a.f().b(key);
                        }
                        Iterator removedReferences = removedKeys.iterator();
                        while (true) {
                            ea.t_2 keyIterator = (ea.t_2) removedReferences;
                            if (!((Iterator) keyIterator.b).hasNext()) {
                                break;
                            }
                            nd.h_2 key = (nd.h_2) keyIterator.next();
                            md.a_2 reference = new md.a_2(key, targetId);
                            referenceSet.b = ((zc.c_2) referenceSet.b).e(reference);
                            referenceSet.c = ((zc.c_2) referenceSet.c).e(reference);
                        }
                        // When b is false, the target is replaced by a copy that repeats its
                        // version e in the next constructor slot, matching the check's wording
                        // about the limbo-free snapshot version; an unknown targetId fails that
                        // check.
                        if (!viewChange.b) {
                            md.h0_2 target = (md.h0_2) targets.get(targetId);
                            y9.k_2.c(target != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                            nd.n_2 snapshotVersion = target.e;
                            md.h0_2 updatedTarget = new md.h0_2(target.a, target.b, target.c, target.d, snapshotVersion,
                                    snapshotVersion, target.g, target.h);
                            targets.put(targetId, updatedTarget);
                            // The new target is written through localStore.i only when md.f_2.d
                            // returns true for the old and new targets.
                            if (md.f_2.d(target, updatedTarget, null)) {
                                localStore.i.e(updatedTarget);
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    md.f_2 localStore = (md.f_2) b;
                    com.google.protobuf.l_2 streamToken = (com.google.protobuf.l_2) c;
                    oe1 mutationQueue = localStore.c;
                    // The token is assigned before Q() is called, so Q() runs on a queue that
                    // already holds the new token.
                    mutationQueue.f = streamToken;
                    mutationQueue.Q();
                    return;
                }
            case 16:
                {
                    ArrayList pendingRemoval = (ArrayList) b;
                    p4.p0_2 operation = (p4.p0_2) c;
                    // Only an operation still in the list is acted on; removing it first makes a
                    // second run for the same operation do nothing.
                    if (pendingRemoval.contains(operation)) {
                        pendingRemoval.remove(operation);
                        View view = operation.c.e0;
                        int finalState = operation.a;
                        yg.k_2.d(view, "view");
                        j6.s_2.a(view, finalState);
                    }
                    return;
                }
            case 17:
                ((pc.m_2) b).c((String) c, Boolean.FALSE);
                return;
            case 18:
                {
                    pc.q_2 source = (pc.q_2) b;
                    Exception exc = (Exception) c;
                    Map emptyMap = Collections.EMPTY_MAP;
                    pc.m_2 controller = source.g;
                    // Thread and time are captured here, on the thread running this wrapper.
                    Thread currentThread = Thread.currentThread();
                    long currentTimeMillis = System.currentTimeMillis();
                    pc.s_2 exceptionHandler = controller.n;
                    // No event is written while the handler's flag e is set; a null handler counts
                    // as unset.
                    if (exceptionHandler == null || !exceptionHandler.e.get()) {
                        // Whole seconds are kept; for example, 123456 ms becomes 123.
                        long timestampSeconds = currentTimeMillis / 1000L;
                        String sessionId = controller.e();
                        // With no open session, the event is only logged as a warning and dropped.
                        if (sessionId == null) {
                            Log.w("FirebaseCrashlytics",
                                    "Tried to write a non-fatal exception while no session was open.", null);
                        } else {
                            rc.c_2 eventData = new rc.c_2(sessionId, timestampSeconds, emptyMap);
                            g3_2 reportingCoordinator = controller.m;
                            String concat = "Persisting non-fatal event for session ".concat(sessionId);
                            // Level 2 is Log.VERBOSE, so this message is logged only when verbose
                            // logging is enabled for the tag.
                            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                                Log.v("FirebaseCrashlytics", concat, null);
                            }
                            reportingCoordinator.f(exc, currentThread, "error", eventData, false);
                        }
                    }
                    return;
                }
            case 19:
                {
                    ai.t_2 observer = (ai.t_2) b;
                    xf.y0_2 headers = (xf.y0_2) c;
                    qd.b_2 stream = (qd.b_2) observer.d;
                    HashMap hashMap2 = new HashMap<>();
                    Set keys;
                    // An empty header set yields an empty set at once; otherwise each name is
                    // decoded with new String(bytes, 0), which maps each byte to one char.
                    if (headers.b == 0) {
                        keys = Collections.EMPTY_SET;
                    } else {
                        HashSet hashSet = new HashSet<>(headers.b);
                        for (int i2 = 0; i2 < headers.b; i2++) {
                            hashSet.add(new String(headers.e(i2), 0));
                        }
                        keys = Collections.unmodifiableSet(hashSet);
                    }
                    for (String str2 : (Set<String>) keys) {
                        // Only names found in qd.h_2.d, compared in lowercase under English locale
                        // rules, are copied into the map with their values.
                        if (qd.h_2.d.contains(str2.toLowerCase(Locale.ENGLISH))) {
                            xf.h_2 marshaller = xf.y0_2.d;
                            BitSet allowedChars = xf.v0_2.d;
                            hashMap2.put(str2, (String) headers.c(new xf.t0_2(str2, marshaller)));
                        }
                    }
                    // Logs only when at least one listed header was received.
                    if (!hashMap2.isEmpty()) {
                        y9.l_2.b(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                                System.identityHashCode(stream), hashMap2);
                    }
                    return;
                }
            case 20:
                {
                    ai.t_2 observer = (ai.t_2) b;
                    xf.j1_2 status = (xf.j1_2) c;
                    qd.b_2 stream = (qd.b_2) observer.d;
                    // When status.e() is true, only the close is logged; otherwise the status is
                    // included in the message.
                    if (status.e()) {
                        y9.l_2.b(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                    } else {
                        y9.l_2.b(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                                System.identityHashCode(stream), status);
                    }
                    // The stream must already be started; it is then moved to the Error state with
                    // this status.
                    y9.k_2.c(stream.d(), "Can't handle server close on non-started stream!");
                    stream.a(qd.t_2.Error, status);
                    return;
                }
            case 21:
                {
                    dj0 remoteStore = (dj0) b;
                    qd.g_2 networkStatus = (qd.g_2) c;
                    qd.q_2 onlineStateTracker = (qd.q_2) remoteStore.f;
                    // Restarts only while remoteStore.a is true, and skips a REACHABLE status when
                    // z2.g_2.a(onlineStateTracker.a, 2) holds or an UNREACHABLE status when the
                    // same check with 3 holds.
                    if ((!networkStatus.equals(qd.g_2.REACHABLE) || !z2.g_2.a(onlineStateTracker.a, 2))
                            && ((!networkStatus.equals(qd.g_2.UNREACHABLE) || !z2.g_2.a(onlineStateTracker.a, 3)) && remoteStore.a)) {
                        y9.l_2.b(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore.e();
                    }
                    return;
                }
            case 22:
                {
                    MainActivity mainActivity = (MainActivity) b;
                    jb.f_2 actionMode = (jb.f_2) c;
                    ih.b0_2.u(androidx.lifecycle.v0_2.d(mainActivity), null, new SuspendAction(mainActivity, actionMode, null, 4), 3);
                    return;
                }
            case 23:
                {
                    MainActivity mainActivity = (MainActivity) b;
                    // Switches MainActivity to the tab of the list that owns this item.
                    long listId = ((ItemEntity) c).getListId();
                    int unused = MainActivity.ZERO;
                    mainActivity.selectTabForList(listId);
                    return;
                }
            case 24:
                {
                    TaskCompletionSource completionSource = (TaskCompletionSource) b;
                    Callable callable = (Callable) c;
                    // The callable's value or exception completes the task source; on failure, the
                    // exception is also rethrown, wrapped in RuntimeException, on the running
                    // thread.
                    try {
                        completionSource.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        completionSource.setException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 25:
                {
                    Runnable runnable = (Runnable) b;
                    rd.j semaphoreHolder = (rd.j) c;
                    // Releasing in finally frees the permit even when the runnable throws.
                    try {
                        runnable.run();
                    } finally {
                        ((rd.i_2) semaphoreHolder).a.release();
                    }
                    return;
                }
            case 26:
                {
                    rd.q_2 backoff = (rd.q_2) b;
                    qd.a_2 task = (qd.a_2) c;
                    // Stores the current time in milliseconds in backoff.g before the task runs.
                    backoff.g = new Date().getTime();
                    task.run();
                    return;
                }
            case 27:
                {
                    rd.u_2 limitedExecutor = (rd.u_2) c;
                    Runnable runnable = (Runnable) b;
                    runnable.run();
                    limitedExecutor.b.release();
                    return;
                }
            case 28:
                {
                    DictionaryAdapter dictionaryAdapter = (DictionaryAdapter) b;
                    List shoppingLists = (List) c;
                    // Replaces all items with the new lists and empties the filtered list. If a
                    // query is active, the filter is rerun with an empty string. d() is called
                    // last.
                    dictionaryAdapter.allItems.clear();
                    dictionaryAdapter.allItems.addAll(shoppingLists);
                    dictionaryAdapter.filteredItems.clear();
                    dictionaryAdapter.visibleItems = kg.m_2.L(dictionaryAdapter.filteredItems);
                    if (dictionaryAdapter.query.length() > 0) {
                        new ShoppingListFilter(dictionaryAdapter, 1).filter("");
                    }
                    dictionaryAdapter.d();
                    return;
                }
            default:
                {
                    DictionaryAdapter dictionaryAdapter2 = (DictionaryAdapter) b;
                    Filter.FilterResults filterResults = (Filter.FilterResults) c;
                    Object values;
                    // A null result or a non-List value yields an empty list; otherwise only
                    // TemplateEntity elements are kept, so [T1, "x", T2] gives [T1, T2].
                    if (filterResults != null) {
                        values = filterResults.values;
                    } else {
                        values = null;
                    }
                    if (values instanceof List) {
                        iterable = (List) values;
                    }
                    ArrayList templateItems;
                    if (iterable != null) {
                        ArrayList matches = new ArrayList<>();
                        for (Object obj : iterable) {
                            if (obj instanceof TemplateEntity) {
                                matches.add(obj);
                            }
                        }
                        templateItems = kg.m_2.M(matches);
                    } else {
                        templateItems = new ArrayList<>();
                    }
                    dictionaryAdapter2.filteredItems = templateItems;
                    dictionaryAdapter2.visibleItems = kg.m_2.L(templateItems);
                    dictionaryAdapter2.d();
                    return;
                }
        }
    }

    /**
     * Reads the sync engine's local store from its field a.
     */
    private static md.f_2 localStoreOf(kd.v_2 syncEngine) {
        return syncEngine.a;
    }
}
