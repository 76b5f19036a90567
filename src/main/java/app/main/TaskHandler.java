/*
 * Groups several unrelated callbacks behind one class. Each instance holds a kind and an untyped
 * payload, and every entry point casts the payload to the type it needs. A caller must therefore
 * build the instance with the payload that matches the method that will be invoked. The entry
 * points cover HTTP upload of log batches, event-database maintenance, IME content insertion,
 * dependency wiring, trash-bin menu actions and chaining of token tasks. Instances share no state
 * beyond the two final fields, apart from the static observer list guarded by
 * SnapshotRegistry.lock.
 */
package app.main;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import app.text.search.ActionTask;

import app.filter.ListHolder;
import app.filter.TrashAdapter;

import appcore.AppInstance;

import cct.CctBackend;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;

import app.billing.EventLogger;
import app.billing.NegativeClickListener;

import container.DependencyContainer;

import contentinfo.PlatformContentInfoBuilder;

import contexts.EventContext;

import encoders.RequestEncoder;

import encoding.EncodeError;

import app.fragments.TrashFragment;

import functions.AppCheckContinuation;
import functions.CallContextSource;
import functions.ClientSettings;
import functions.FunctionsClient;

import guards.MenuClickListener;

import app.sync.DialogActionHandler;

import heartbeat.HeartbeatListener;
import heartbeat.HeartbeatReporter;

import holders.ValueHolder;

import inputmethod.ContentInfoSource;
import inputmethod.ListIdResolver;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import kotlin.jvm.functions.Function2;

import logmodel.LogBatch;
import logmodel.UploadResponse;

import metrics.DropReason;
import metrics.MetricsReport;

import persistence.CallbackAdapter;
import persistence.ContextLoader;
import persistence.EventRepository;
import persistence.MetricsStore;
import persistence.SqlEventRepository;

import registrar.ComponentRegistrar;
import registrar.QualifiedKey;

import requests.UploadRequest;

import retries.Handler;

import scheduling.UploadScheduler;

import snapshots.SnapshotRegistry;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import util.Logger;


import viewcompat.ContentInfoBuilder;
import viewcompat.LegacyContentInfoBuilder;
import viewcompat.ViewContentHelper;

import widget.ContentEditText;
import widget.TaskAction;

/**
 * Of the five callback methods, only execute reads kind. Every other entry point depends solely on
 * the payload's runtime type.
 */
public final class TaskHandler implements TaskAction,
        Continuation,
        Handler,
        ComponentRegistrar,
        MenuClickListener {
    /**
     * Chooses the job in execute: 7, 8 and 9 have their own jobs, and any other value falls to the
     * default scheduling job.
     */
    public final int kind;
    public final Object payload;

    public TaskHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Keeps the client as payload, the form that then expects.
     */
    public TaskHandler(FunctionsClient client, ClientSettings settings) {
        this.kind = 2;
        this.payload = client;
    }

    /**
     * Sends the log batch as gzip-compressed JSON in one POST. The outcome becomes a c7_2 holding
     * the status code, an optional redirect URL and a wait time in millis. Failures while writing
     * the body come back as status 500 or 400 rather than being thrown. Failures outside that
     * block, such as opening the connection or reading the status, still throw IOException.
     */
    public c7_2 postRequest(UploadRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.payload;
        URL url = (URL) request.url;
        String tag = Logger.tag("CctTransportBackend");
        // Level 4 is Log.INFO, so the target URL is logged only when INFO logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

        int readTimeout = backend.readTimeout;
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is reported below with its Location
        // header as the new URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body is written through a GZIPOutputStream, which is what this header announces to
        // the server.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is added only when the request carries a key.
        String str = (String) request.apiKey;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            RequestEncoder encoder = backend.dataEncoder;
            LogBatch batch = (LogBatch) request.body;
            // This BufferedWriter is not among the closed resources. Its text must therefore be
            // flushed before the gzip stream closes and writes its trailer.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
            // The encoder context is built from the backend's config: object encoders, value
            // encoders, a fallback encoder, and whether null values are skipped.
            JsonEncoderContext context = new JsonEncoderContext(bufferedWriter, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(batch);
            context.finish();
            // The flush comes after finish and before try-with-resources closes the gzip stream
            // and then the output stream.
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new c7_2(500, null, 0);
        } catch (EncodeError | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new c7_2(400, null, 0);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        String statusTag = Logger.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[]{valueOf}));
        }
        Logger.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logger.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new c7_2(responseCode, new URL(headerField), 0);
        } else if (responseCode != 200) {
            return new c7_2(responseCode, null, 0);
        } else {
            // The response is decompressed only when the server's Content-Encoding says gzip. The
            // wait time parsed from the JSON goes into the result; for example, 200 with a body
            // asking for 5000 ms gives (200, null, 5000).
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long waitMillis = UploadResponse.fromJson(
                        new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
                return new c7_2(responseCode, null, waitMillis);
            }
        }
    }

    /**
     * Rebuilds the shared observer list under SnapshotRegistry.lock as a new list and assigns it
     * back, so the old list object is never modified. The remaining elements keep their order, and
     * with no match the new list holds every element.
     */
    public final void removeEntry() {
        Function2 function2 = (Function2) this.payload;
        synchronized (SnapshotRegistry.lock) {
            Object obj = SnapshotRegistry.observers;
            Intrinsics.checkNotNullParameter(obj, "<this>");
            // Initial capacity is the collection's size, or 10 when the iterable is not a
            // Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) obj, 10));
            Iterator it = ((Iterable) obj).iterator();
            // Only the first matching entry is left out.
            boolean found = false;
            while (it.hasNext()) {
                Object next = it.next();
                boolean keep = true;
                // An element is dropped only while nothing has been dropped yet and it equals the
                // payload. For example, [a, f, b, f] with payload f gives [a, b, f].
                if (!(found || !Intrinsics.areEqual(next, function2))) {
                    keep = false;
                    found = true;
                }
                if (keep) {
                    arrayList.add(next);
                }
            }
            SnapshotRegistry.observers = arrayList;
        }
    }

    /**
     * Turns IME-committed content into a ClipData and passes it to the edit text through
     * performReceiveContent. The method returns true only when that call returns null.
     */
    public final boolean commitContent(ListIdResolver resolver, int flags, Bundle bundle) {
        ContentEditText editText = (ContentEditText) this.payload;
        // On API 25 and later with bit 1 of flags set, permission is requested first. If that
        // throws, the content is rejected with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoSource) resolver.source).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((ContentInfoSource) resolver.source).unwrap();
            // The caller's bundle is copied rather than modified, and the unwrapped content info
            // is added under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                Bundle bundle2 = new Bundle(bundle);
                bundle = bundle2;
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ContentInfoSource source = (ContentInfoSource) resolver.source;
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder, while older versions fill the legacy
        // builder's fields directly. Both builders get source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
            builder = legacyBuilder;
        }
        // On API 25+ with bit 1 set, the extras are the copied bundle. Otherwise they are the
        // caller's bundle, which may be null.
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle);
        return ViewContentHelper.performReceiveContent(editText, builder.build()) == null;
    }

    /**
     * Builds a HeartbeatReporter from the container. It takes the app Context, the app instance's
     * persistence key, every registered HeartbeatListener, a UserAgentPublisher provider, and the
     * Executor registered under the payload key.
     */
    @Override
    public final Object create(DependencyContainer container) {
        QualifiedKey key = (QualifiedKey) this.payload;
        HeartbeatReporter reporter = new HeartbeatReporter((Context) container.getInstance(Context.class),
                ((AppInstance) container.getInstance(AppInstance.class)).getPersistenceKey(),
                container.getAll(QualifiedKey.of(HeartbeatListener.class)),
                container.getProvider(com.google.firebase.platforminfo.UserAgentPublisher.class), (Executor) container.getQualified(key));
        return reporter;
    }

    /**
     * Runs one of four jobs chosen by kind. Each database job wraps its work in a transaction that
     * is marked successful only after the body finishes. If anything throws first, endTransaction
     * rolls the work back.
     */
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object obj = this.payload;
        // The payload's type depends on kind.
        switch (kind) {
            // Reads every dropped-event row through a cursor callback that fills the map and
            // holder. The MetricsReport that callback builds is returned.
            case 7: {
                SqlEventRepository store = (SqlEventRepository) ((MetricsStore) obj);
                store.getClass();
                int defaultCount = MetricsReport.defaultCount;
                // The holder starts with an empty list and an empty string for the cursor callback
                // to fill.
                ValueHolder builder = new ValueHolder();
                builder.first = null;
                builder.second = new ArrayList();
                builder.third = null;
                builder.fourth = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                MetricsReport report;
                try {
                    report = (MetricsReport) SqlEventRepository.tryWithCursor(database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CallbackAdapter(store, hashMap, builder, 2));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            case 8: {
                SqlEventRepository store = (SqlEventRepository) ((EventRepository) obj);
                // The cutoff is the current time minus the configured clean-up age. For example,
                // clock 1,000,000 and age 600,000 give 400,000, and only events stamped before
                // that are counted and deleted.
                long cutoff = store.clock.getTime() - store.config.eventCleanUpAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int delete;
                try {
                    String[] strArr = new String[]{String.valueOf(cutoff)};
                    // Before deleting, old events are counted per transport and recorded as
                    // dropped for being too old. Both steps happen inside the same transaction.
                    Cursor rawQuery = database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if recording a
                        // count throws.
                        rawQuery.close();
                    }
                    // The bound cutoff argument is the same as in the count query, so the deleted
                    // rows are the ones just counted.
                    delete = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The result is the number of deleted event rows.
                return Integer.valueOf(delete);
            }
            // Clears every dropped-event counter and stores the current clock time as the last
            // metrics upload time. Both statements run in one transaction, so a failure leaves
            // both unchanged.
            case 9: {
                SqlEventRepository store = (SqlEventRepository) ((MetricsStore)
                        ((com.google.android.gms.internal.consent_sdk.c_2) obj).i);
                String str = "DELETE FROM log_event_dropped";
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement(str).execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    // The finally block still runs after this return, ending and thus committing
                    // the transaction.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            // Here the payload is a holder whose second slot is the event repository and whose
            // third is the scheduler. Every event context loaded inside a transaction is
            // scheduled, passing 1 and false.
            default: {
                ValueHolder counters = (ValueHolder) obj;
                for (EventContext context : (Iterable<EventContext>) ((SqlEventRepository) ((EventRepository) counters.second))
                        .runInTransaction(new ContextLoader(0))) {
                    ((UploadScheduler) counters.third).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Handles trash-bin menu actions: restore the selected items, or ask before deleting
     * permanently. Returns true for these two item ids and false for any other.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        TrashBinActivity activity = (TrashBinActivity) this.payload;
        int mode = TrashBinActivity.modeFlag;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_restore) {
            TrashAdapter adapter = activity.getTrashAdapter();
            List selected;
            if (adapter != null) {
                // Copies the selection into a list, so later changes to the adapter's set do not
                // alter what is restored.
                selected = CollectionsKt.toList(adapter.selectedItems);
            }
            else {
                selected = null;
            }
            // With no adapter or an empty selection, nothing is restored, but the click still
            // counts as handled.
            if (selected != null && !selected.isEmpty()) {
                Reference fragmentRef = activity.trashFragmentRef;
                // A null reference throws as an uninitialized property. A cleared fragment only
                // skips the restore, and the restore event is still logged.
                if (fragmentRef != null) {
                    TrashFragment trashFragment = (TrashFragment) fragmentRef.get();
                    if (trashFragment != null) {
                        TrashViewModel trashViewModel = trashFragment.viewModel;
                        if (trashViewModel != null) {
                            // The restore gets a completion ActionTask of kind 6 holding the
                            // activity and the adapter.
                            trashViewModel.restoreItems(activity, selected,
                                    new ActionTask(activity, 6, (ListHolder) adapter));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    EventLogger.logEvent("event_TrashRestore");
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("trashFragmentRef");
                    throw null;
                }
            }
            return true;
        }
        else if (itemId == R.id.action_delete) {
            // Permanent deletion waits for confirmation. Yes runs DialogActionHandler kind 6 on
            // the activity, and no uses NegativeClickListener kind 16.
            MaterialAlertDialogBuilder confirmDialogBuilder = new MaterialAlertDialogBuilder(activity);
            confirmDialogBuilder.setTitle(R.string.dialog_delete_permanently);
            confirmDialogBuilder.setMessage(R.string.dialog_delete_permanently_ask);
            confirmDialogBuilder.setPositiveButton(R.string.dialog_yes, new DialogActionHandler(6, activity));
            confirmDialogBuilder.setNegativeButton(R.string.dialog_no, new NegativeClickListener(16));
            confirmDialogBuilder.show();
            return true;
        }
        else {
            return handled;
        }
    }

    /**
     * A continuation that ignores the incoming task's result and gathers the call context. If an
     * App Check provider is present, it fetches a token with getToken(false) and passes the result
     * through AppCheckContinuation. It then waits for both parts and finishes on the context
     * source's executor.
     */
    @Override
    public final Object then(Task task) {
        FunctionsClient client = (FunctionsClient) this.payload;
        Intrinsics.checkNotNullParameter(task, "it");
        CallContextSource contextSource = client.contextProvider;
        Executor executor = contextSource.executor;
        if (contextSource.authProviderRef.get() != null) {
            throw new ClassCastException();
        }
        // An already completed task with a null result fills the first position, both for whenAll
        // and for the final callback.
        Task forResult = Tasks.forResult(null);
        Intrinsics.checkNotNullExpressionValue(forResult, "forResult(...)");
        InteropAppCheckTokenProvider appCheckProvider = (InteropAppCheckTokenProvider) contextSource.appCheckRef.get();
        // Without an App Check provider, the token part is also a completed task with a null
        // result.
        if (appCheckProvider == null) {
            task = Tasks.forResult(null);
            Intrinsics.checkNotNullExpressionValue(task, "forResult(...)");
        } else {
            task = appCheckProvider.getToken(false);
            Intrinsics.checkNotNull(task);
            task = task.onSuccessTask(executor, new AppCheckContinuation(contextSource));
            Intrinsics.checkNotNullExpressionValue(task, "onSuccessTask(...)");
        }
        // whenAll waits for both tasks, and the final result comes from CallbackAdapter kind 10
        // running on the same executor.
        return Tasks.whenAll(new Task[]{forResult, task})
                .onSuccessTask(executor, new CallbackAdapter(forResult, contextSource, task, 10));
    }
}
