/*
 * Implements many callback interfaces in one class, where each callback casts the constructor
 * values first and second to the types it needs. Methods with several behaviours branch on kind,
 * and the rest ignore it. The behaviours include: loading batched transport events with their
 * metadata; deleting events or recording dropped ones; acknowledging a mutation batch in a local
 * store; LRU garbage collection of that store; billing, in-app review and popup-menu handling; and
 * component creation. If an object is built with values that do not match the callback being
 * invoked, the casts throw ClassCastException.
 */
package app.task

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import callback.TaskCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import collection.SortedKeyMap
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.internal.ads.qq
import com.google.android.gms.internal.ads.zo1
import com.google.android.gms.internal.consent_sdk.c_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.protobuf.l_2
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import container.ComponentContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.UnshareCallback
import fragment.FragmentOperation
import functional.ValueFunction
import functional.ValueSupplier
import health.DropReason
import app.billing.EventLogger
import app.billing.PremiumBilling
import app.billing.RatingHelper
import app.filter.CheckedItemsAdapter
import history.DeleteCheckedItemTask
import app.input.LoadListCoroutine
import app.input.NewListDialog
import local.BufferConsumer
import local.GarbageCollectionResult
import local.GarbageCollector
import local.LocalStore
import local.OrphanRemovalCallback
import local.SequenceNumberBuffer
import local.SqlitePersistence
import local.TargetRemovalCallback
import model.DocumentKey
import model.MutableDocument
import model.ResourcePath
import model.SnapshotVersion
import mutation.Mutation
import mutation.MutationBatch
import mutation.MutationResult
import priority.Priority
import purchase.PurchaseListener
import query.Query
import registration.RegistrationClient
import registration.RegistrationOptions
import remote.RemoteDocumentCache
import results.PreInflatedViewCache
import statement.LocalQuery
import support.EncodedPath
import support.Logger
import app.internal.Preconditions
import app.background.BackgroundTask
import text.Strings
import textbuilder.TextBuilders
import transport.TransportContext
import libraries.LibraryVersion
import java.util.PriorityQueue

/**
 * Shared callback object; [kind] selects which behaviour a callback method runs.
 */
class MultiTaskHandler(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) :
    CriticalSection, ComponentFactory<Any?>, OnCompleteListener<Any?>, Deferred.DeferredHandler<Any?>, ValueSupplier, ValueFunction,
    OnFailureListener, CancellationSignal.OnCancelListener, Continuation<Any?, Any?>, PopupMenu.OnMenuItemClickListener, PurchasesUpdatedListener {

    /**
     * Forwards the provider to two deferred handlers, first and then second, whatever kind is set
     * to.
     */
    override fun handle(provider: Provider<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val firstHandler = first as Deferred.DeferredHandler<Any?>
        @Suppress("UNCHECKED_CAST")
        val secondHandler = second as Deferred.DeferredHandler<Any?>
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    /**
     * Kind 0 loads a batch of persisted events for a transport context and attaches their
     * metadata. Any other kind acts as a document filter.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            // Input must be an open SQLiteDatabase, and the store's config fixes the batch size
            // used for every load below.
            0 -> {
                val store = first as SQLiteEventStore
                val transportContext = second as TransportContext
                val database = input as SQLiteDatabase
                val config = store.config
                val events = store.loadEvents(database, transportContext, config.loadBatchSize)
                // Fill the batch with events of the other priorities
                for (priority in Priority.values()) {
                    if (priority != transportContext.priority) {
                        // Only the room left in the batch is requested, so the total never exceeds
                        // loadBatchSize. With a batch size of 200 and 150 events at the context's
                        // own priority, the next priority is asked for 50, and the loop stops once
                        // the batch is full.
                        val remaining = config.loadBatchSize - events.size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining))
                    }
                }
                // Groups metadata rows by event id so that each event can later be rebuilt once
                // with all of its entries.
                val metadataByEvent = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds a comma-separated id list from the loaded events. Ids 3 and 7 give the
                // selection "event_id IN (3,7)".
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append(events[i].id)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                val columns = arrayOf("event_id", "name", "value")
                val cursor = database.query("event_metadata", columns, selection.toString(), null, null, null, null)
                // The finally block closes the cursor even if reading a row throws.
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var entries = metadataByEvent[eventId]
                        if (entries == null) {
                            entries = HashSet()
                            metadataByEvent[eventId] = entries
                        }
                        entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // Replaces, in place, each event that has metadata with a copy whose payload
                // includes those name/value pairs. Events without metadata are left as loaded.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    val eventId = event.id
                    if (!metadataByEvent.containsKey(eventId)) {
                        continue
                    }
                    val builder = event.event.toBuilder()
                    for (entry in metadataByEvent[eventId]!!) {
                        builder.addMetadata(entry.name, entry.value)
                    }
                    val eventContext = event.transportContext
                    val built = builder.build()
                    iterator.set(PersistedEvent(eventId, eventContext, built))
                }
                // Returns the same list that was loaded, now in priority order: the context's own
                // priority first, then the others in Priority.values() order.
                return events
            }
            else -> {
                val query = first as Query
                val keys = second as Set<*>
                val document = input as MutableDocument
                // A document passes if the query matches it, or if its key is in the given set
                // even when the query does not match.
                return query.matches(document) || keys.contains(document.key)
            }
        }
    }

    /**
     * Billing callback with the Context in first and the PurchaseListener in second.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val context = first as Context
        val listener = second as PurchaseListener
        // A response code other than 0 (OK in the billing library) or a null purchase list is
        // treated as an error. Both the error handler and the analytics event receive the code,
        // for example "event_PurchaseUpdateError_1" for code 1.
        if (billingResult.responseCode != 0 || purchases == null) {
            PremiumBilling.handleBillingError(context, billingResult.responseCode)
            EventLogger.logEvent("event_PurchaseUpdateError_${billingResult.responseCode}")
            return
        }

        // Each purchase is processed in its own coroutine on the Default dispatcher, so this
        // callback returns without waiting for the background work.
        for (purchase in purchases) {
            val scope = CoroutineScope(Dispatchers.Default)
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = BackgroundTask(purchase, context, listener, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Kind 1 builds a LibraryVersion from values read off the application Context. Any other kind
     * wraps a component's factory in a trace section.
     */
    override fun create(container: com.google.firebase.components.ComponentContainer): Any? {
        when (kind) {
            1 -> {
                val libraryName = first as String?
                val extractor = second as VersionExtractor
                val context = container!!.get(Context::class.java) as Context
                val value: String
                // The extractor's kind selects what is reported: 1 gives targetSdkVersion, 2 gives
                // minSdkVersion, 3 gives the device form factor, and anything else gives the
                // installer package. A missing value becomes an empty string.
                when (extractor.kind) {
                    1 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    2 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    3 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The features are checked in order and the first match wins, so a device
                        // reporting both television and watch is reported as "tv". The embedded
                        // check only runs on SDK 26 or higher.
                        value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 &&
                            context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        val installer = context.packageManager.getInstallerPackageName(context.packageName)
                        // Spaces and slashes are replaced with underscores, so an installer named
                        // "a b/c" is reported as "a_b_c". A null installer gives an empty string.
                        value = installer?.replace(' ', '_')?.replace('/', '_') ?: ""
                    }
                }
                return LibraryVersion(libraryName, value)
            }
            else -> {
                val sectionName = first as String
                val component = second as Component<*>
                // The finally block ends the trace section even when the factory throws, which
                // keeps begin and end calls paired on this thread.
                try {
                    Trace.beginSection(sectionName)
                    return component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Both branches use first as the scheduler whose store is reached through its fields. The
     * branches return null because only the side effect matters.
     */
    override fun execute(): Any? {
        when (kind) {
            15 -> {
                val scheduler = first as c_2
                val ids = second as Iterable<*>
                val store = scheduler.c as SQLiteEventStore
                // Deletes the given event ids in one statement. An empty id set is skipped, so no
                // statement with an empty IN list is compiled.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toInClause(ids)
                    store.getDb().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                // Second maps log-source names to counts of dropped events. Each count is widened
                // to Long and recorded with reason INVALID_PAYLOD.
                val scheduler = first as c_2
                for (entry in (second as HashMap<*, *>).entries) {
                    val healthStore = scheduler.i as ClientHealthMetricsStore
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (healthStore as SQLiteEventStore).recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * Kind 6 acknowledges a written mutation batch and returns the local view of its documents.
     * Any other kind runs an LRU garbage collection pass when the SQLite cache is large enough.
     */
    override fun get(): Any? {
        when (kind) {
            6 -> {
                val localStore = first as LocalStore
                val batchResult = second as PreInflatedViewCache
                val batch = batchResult.batch as MutationBatch
                @Suppress("UNCHECKED_CAST")
                val mutationResults = batchResult.mutationResults as ArrayList<MutationResult>
                val mutationQueue = localStore.mutationQueue
                val streamToken = batchResult.streamToken as l_2
                mutationQueue.f = streamToken
                mutationQueue.Q()
                val remoteDocuments = localStore.remoteDocuments
                // Every key written by the batch must have an acknowledged version in docVersions,
                // or the state check fails.
                val keys = batch.getKeys()
                val mutations = batch.mutations
                for (key in keys) {
                    val document = remoteDocuments.get(key as DocumentKey)
                    val ackVersion = (batchResult.docVersions as SortedKeyMap).get(key) as SnapshotVersion?
                    Preconditions.checkState(ackVersion != null, "docVersions should contain every doc in the write.")
                    // Only apply the batch to documents older than the acknowledged version
                    if (document.version.compareTo(ackVersion) < 0) {
                        // Mutations and their results are paired by index, so the two lists must
                        // have the same length before any result is applied.
                        val size = mutations.size
                        Preconditions.checkState(
                            mutationResults.size == size,
                            "Mismatch between mutations length (%d) and results length (%d)",
                            size,
                            mutationResults.size
                        )
                        // Only the mutations that target this document's key are applied to it, in
                        // batch order.
                        for (i in 0 until size) {
                            val mutation = mutations[i] as Mutation
                            if (mutation.key.equals(document.key)) {
                                mutation.applyToRemoteDocument(document, mutationResults[i])
                            }
                        }
                        // The document is saved at the batch's commit version only if it is still
                        // a valid document after the mutations are applied.
                        if (document.isValidDocument()) {
                            remoteDocuments.add(document, batchResult.commitVersion as SnapshotVersion)
                        }
                    }
                }
                localStore.mutationQueue.K(batch)
                localStore.mutationQueue.F()
                // Drops the overlays recorded for this batch id, since the acknowledged writes are
                // now in the remote documents.
                localStore.overlayCache.removeForBatch(batch.batchId)
                val localDocuments = localStore.localDocuments
                // Collects the keys of mutations whose results carry transform results. Only those
                // documents have their overlays recalculated from the document cache.
                val changedKeys = HashSet<Any?>()
                for (i in 0 until mutationResults.size) {
                    if (!mutationResults[i].transformResults.isEmpty()) {
                        changedKeys.add((mutations[i] as Mutation).key)
                    }
                }
                localDocuments.recalculateOverlays((localDocuments.documentCache as RemoteDocumentCache).getAll(changedKeys))
                // Returns the local documents for every key in the batch, not only the changed
                // ones.
                return localStore.localDocuments.getDocuments(batch.getKeys())
            }
            else -> {
                val localStore = first as LocalStore
                val collector = second as GarbageCollector
                val targetDataById = localStore.targetDataById
                val delegate = collector.delegate as qq
                val persistence = delegate.b as SqlitePersistence
                val pageCount: Long? = persistence.query("PRAGMA page_count").startCursor().use { cursor ->
                    if (cursor.moveToFirst()) cursor.getLong(0) else null
                }
                val pageCountValue: Long = pageCount!!
                val pageSize: Long? = persistence.query("PRAGMA page_size").startCursor().use { cursor ->
                    if (cursor.moveToFirst()) cursor.getLong(0) else null
                }
                val cacheSize = pageSize!! * pageCountValue
                // The size is compared with the threshold of 104857600. For example, a page size
                // of 4096 and 30000 pages gives 122880000, so collection runs; a smaller database
                // only logs that it was skipped.
                if (cacheSize >= 104857600L) {
                    val startTime = System.currentTimeMillis()
                    val gcPersistence = delegate.b as SqlitePersistence
                    val currentSequence = gcPersistence.targetCache.c
                    val orphanCount: Long? = gcPersistence
                        .query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                        .startCursor()
                        .use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
                    // Collect ten percent of the sequence numbers, at most 1000
                    var toCollect = (10 / 100.0f * (orphanCount!! + currentSequence)).toInt()
                    // The count to collect is ten percent of the orphaned-document count plus the
                    // target cache value. A sum of 2500 gives 250, while a sum of 20000 gives
                    // 2000, which is logged and lowered to 1000.
                    if (toCollect > 1000) {
                        Logger.log(
                            1,
                            "LruGarbageCollector",
                            Strings.withNumber(
                                toCollect,
                                "Capping sequence numbers to collect down to the maximum of 1000 from "
                            )
                        )
                        toCollect = 1000
                    }
                    val countedTime = System.currentTimeMillis()
                    val upperBound: Long
                    // When nothing is to be collected, -1 is used as the bound and the buffer is
                    // never built or peeked.
                    if (toCollect == 0) {
                        upperBound = -1L
                    } else {
                        // The buffer holds at most toCollect sequence numbers, ordered by
                        // SequenceNumberBuffer.COMPARATOR. Both target and orphaned-document
                        // sequence numbers are fed into it.
                        val buffer = SequenceNumberBuffer()
                        buffer.maxElements = toCollect
                        buffer.queue = PriorityQueue(toCollect, SequenceNumberBuffer.COMPARATOR)
                        val targetConsumer = BufferConsumer(buffer, 0)
                        val targetCache = (delegate.b as SqlitePersistence).targetCache
                        (targetCache.d as SqlitePersistence).query("SELECT target_proto FROM targets").startCursor()
                            .use { cursor ->
                                while (cursor.moveToNext()) {
                                    targetConsumer.accept(targetCache.a(cursor.getBlob(0)))
                                }
                            }
                        val documentConsumer = BufferConsumer(buffer, 1)
                        (delegate.b as SqlitePersistence)
                            .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                            .startCursor()
                            .use { cursor ->
                                while (cursor.moveToNext()) {
                                    documentConsumer.accept(cursor.getLong(0))
                                }
                            }
                        // The head of the buffer's queue becomes the upper bound, and the removals
                        // below act on every target and orphaned document whose sequence number is
                        // at or below it.
                        upperBound = (buffer.queue as PriorityQueue<*>).peek() as Long
                    }
                    val determinedTime = System.currentTimeMillis()
                    val targetCache = (delegate.b as SqlitePersistence).targetCache
                    // A one-element array works as a counter the removal callback can increment.
                    // Its value is read afterwards as the number of removed targets.
                    val removedTargets = IntArray(1)
                    val targetQuery = (targetCache.d as SqlitePersistence)
                        .query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?")
                    targetQuery.bind(upperBound)
                    // Removal receives targetDataById, so targets held there are handled by the
                    // callback together with the target cache.
                    targetQuery.forEachRow(TargetRemovalCallback(1, targetDataById, targetCache, removedTargets))
                    targetCache.f()
                    val targetsRemoved = removedTargets[0]
                    val targetsRemovedTime = System.currentTimeMillis()
                    val documentPersistence = delegate.b as SqlitePersistence
                    val removedDocuments = IntArray(1)
                    val removedPaths = ArrayList<Any?>()
                    // Documents are removed in pages of 100, ordered by path. Each page starts
                    // after the path held in lastPath[0], which the callback receives.
                    val lastPath = arrayOf(ResourcePath.EMPTY)
                    var documentQuery: LocalQuery
                    // Remove orphaned documents in pages of 100
                    do {
                        // The loop repeats while a page returns exactly 100 rows. A shorter page
                        // means no more orphaned paths at or below the bound.
                        documentQuery = documentPersistence.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?")
                        documentQuery.bind(upperBound, EncodedPath.encode(lastPath[0]), 100)
                    } while (documentQuery.forEachRow(
                            OrphanRemovalCallback(delegate, removedDocuments, removedPaths, lastPath)
                        ) == 100
                    )
                    // The collected paths are removed from the remote documents in one call after
                    // all pages have been read.
                    documentPersistence.remoteDocuments.removeAll(removedPaths)
                    val documentsRemoved = removedDocuments[0]
                    val endTime = System.currentTimeMillis()
                    // The log message reports each phase's duration using the timestamps taken
                    // between the steps: counting, finding the bound, removing targets, and
                    // removing documents.
                    val builder = TextBuilders.startWith(
                        zo1.k(
                            countedTime - startTime,
                            "ms\n",
                            StringBuilder("LRU Garbage Collection:\n\tCounted targets in ")
                        )
                    )
                    Logger.log(
                        1,
                        "LruGarbageCollector",
                        TextBuilders.startWith(
                            TextBuilders.startWith(
                                TextBuilders.startWith(
                                    builder.append(
                                        "\tDetermined least recently used " + toCollect +
                                            " sequence numbers in " + (determinedTime - countedTime) + "ms\n"
                                    ).toString()
                                ).append(
                                    "\tRemoved " + targetsRemoved + " targets in " +
                                        (targetsRemovedTime - determinedTime) + "ms\n"
                                ).toString()
                            ).append(
                                "\tRemoved " + documentsRemoved + " documents in " +
                                    (endTime - targetsRemovedTime) + "ms\n"
                            ).toString()
                        ).append("Total Duration: " + (endTime - startTime) + "ms").toString()
                    )
                    // Both the collection path and the skip path return an empty
                    // GarbageCollectionResult, so callers cannot tell from the result whether
                    // anything was removed.
                    return GarbageCollectionResult()
                }
                Logger.log(
                    1,
                    "LruGarbageCollector",
                    "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600"
                )
                return GarbageCollectionResult()
            }
        }
    }

    /**
     * Ends the animator at once when the operation is cancelled, so it lands on its final state
     * instead of staying mid-animation.
     */
    override fun onCancel() {
        val animator = first as Animator
        val operation = second as FragmentOperation
        animator.end()
        // Level 2 is Log.VERBOSE, so the message only appears when fragment logging is enabled at
        // verbose level.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    /**
     * Review-request callback with the ReviewManager in first and the Activity in second.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = second as Activity
        if (task.isSuccessful) {
            // The review manager shows the flow, or completes at once for a no-op review info.
            val nextTask: Task<Void?> = (first as ReviewManager).launchReviewFlow(activity, task.result as ReviewInfo)
            // The result of the review flow is handled by TaskCallback kind 4 with the same
            // activity.
            nextTask.addOnCompleteListener(TaskCallback(4, activity))
            return
        }
        // Any failure to obtain review info falls back to the app's own review prompt and logs an
        // analytics event.
        RatingHelper.showFallbackReview(activity)
        EventLogger.logEvent("event_InAppReview_Fail")
    }

    /**
     * Logs the failed deletion with the list's fid and then passes the exception to the callback,
     * so the caller learns of the failure.
     */
    override fun onFailure(e: Exception) {
        val fid = first as String?
        val callback = second as UnshareCallback
        Log.e("FirestoreRepository", "Failed to delete list with fid " + fid + ": " + e.message, e)
        callback.invoke(e)
    }

    /**
     * Kind 12 handles the list tab's popup menu. Any other kind handles the history item popup.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            12 -> {
                val activity = first as MainActivity
                val view = second as View
                val itemId = item.itemId
                if (itemId == R.id.list_tab_menu_edit) {
                    // The anchor view's tag must hold the list id as a Long, and edit, delete and
                    // share all read it. Editing loads the list on the IO dispatcher into a new
                    // dialog.
                    val listId = view.tag as Long
                    val dialog = NewListDialog(null)
                    CoroutineScope(Dispatchers.IO).launch(block = LoadListCoroutine(activity, listId, dialog))
                } else if (itemId == R.id.list_tab_menu_delete) {
                    activity.deleteList(view.tag as Long)
                } else if (itemId == R.id.list_tab_menu_share) {
                    activity.shareList(view.tag as Long)
                } else {
                    // Unknown menu ids return false, which tells the PopupMenu the click was not
                    // handled. Export CSV does not use the tag.
                    if (itemId != R.id.list_tab_menu_export_csv) {
                        return false
                    }
                    activity.exportCsv()
                }
                return true
            }
            else -> {
                val adapter = first as CheckedItemsAdapter
                val entity = second as CheckedItemEntity
                var handled = false
                // Only the delete item is handled; it removes the entity on the IO dispatcher and
                // returns true without waiting for the coroutine to finish.
                if (item.itemId == R.id.history_popup_delete) {
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = DeleteCheckedItemTask(adapter, entity, null) as suspend CoroutineScope.() -> Unit
                    )
                    handled = true
                }
                return handled
            }
        }
    }

    /**
     * Continuation that registers with the RegistrationClient produced by the previous task. If
     * that task failed, reading task.result throws, and the continuation's task fails with it.
     */
    override fun then(task: Task<Any?>): Any? {
        val container = first as ComponentContainer
        val holder = second as p_2
        // The registration result is wrapped in an already-completed task so it can be chained
        // like any other task.
        return Tasks.forResult(
            (task.result as RegistrationClient).register(holder, container.options as RegistrationOptions)
        )
    }
}
