/*
 * Gathers unrelated callback and helper implementations into one class, where the kind fixed at
 * construction picks the role and the runtime type of delegate. Each method casts delegate to the
 * type its role needs, so calling a method meant for another kind fails with a ClassCastException.
 * Some roles keep state in delegate across calls: kind 20 builds a per-document change map through
 * addChange, and kind 3 holds a counter array that incrementVersions updates atomically. The rest
 * mostly forward to the object they wrap, such as a RecyclerView, an action menu view, a billing
 * activity, a scanner client or an analytics owner, and get() and toString() switch on kind.
 */
package app.dispatch;

import app.task.EventDatabaseHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.ba_2;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.vv0;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;

import actionbar.ItemClickHandler;
import actionbar.MenuItemClickListener;

import adsupport.AdEventCallback;

import analytics.ActionProvider;
import analytics.ConfigKeys;
import analytics.EventCallback;
import analytics.EventLogger;
import analytics.PersistedState;
import analytics.StateCodec;
import analytics.TaskScheduler;
import analytics.TemplateFragment;
import analytics.TemplateViewHolder;
import analytics.TrashViewHolder;

import animation.CompositionFactory;
import animation.LoadResult;

import app.holder.TaggedHolder;

import assertions.Failures;

import changes.ChangeTracker;
import changes.PendingChanges;

import changeset.ChangeType;
import changeset.ViewChange;

import collectors.ForwardingCollector;

import coroutines.Continuation;

import database.OpenHelper;
import database.OpenHelperFactory;

import databaseimpl.DatabaseOpenHelper;

import debug.DebugLog;

import errors.ScannerException;

import events.EventHandler;

import flow.BaseRecyclerAdapter;
import flow.ListDetailFragment;
import flow.PendingActionCoroutine;
import flow.ValueCollector;

import fragments.HostCallbacks;
import fragments.MenuProviderEntry;

import graphics.TemplateSearchAdapter;
import graphics.Validation;

import handlers.ToolbarMenuHandler;

import inject.DependencySource;

import install.ModuleInstaller;

import app.coroutine2.CoroutineSingletons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.util.Unit;

import logging.ClientLog;

import markers.Markers;

import mediation.AdEventListener;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;

import model.DocumentRecord;
import model.TargetEvent;

import modules.AvailabilityResponse;

import network.RequestClient;

import providers.InstanceFactory;
import app.di.ScopedProvider;

import remote.RemoteDescriptor;

import results.ActivityOutcome;
import results.OutcomeCallback;

import runtime.Intrinsics;

import scanner.ScannerClient;

import suppliers.ValueSupplier;

import symbols.QueryScorer;

import widgets.BoundsCallback;
import widgets.CurrencyFragment;
import widgets.ItemLayoutParams;
import widgets.StateSource;
import widgets.ViewHolder;

import work.WorkRunner;

/**
 * Shared implementation of several callback interfaces; {@link #kind} selects which role the
 * instance plays and what {@link #delegate} holds.
 */
public final class TypedDelegate implements AdEventCallback, PendingActionCoroutine, SuccessContinuation, EventCallback, InstanceFactory, BoundsCallback, PresenterCallback, ValueSupplier, OpenHelperFactory, OutcomeCallback, MenuCallback, EventHandler {
    /**
     * Role tag read by get() and toString(): in get(), 1 builds the event database helper and any
     * other value takes the change-tracker branch; in toString(), 25 returns the stored
     * description.
     */
    public final int kind;
    /**
     * Public and mutable; its type must match what the methods used for this kind cast it to, and
     * the char constructor leaves it null until a caller assigns it.
     */
    public Object delegate;

    /**
     * The marker only selects this overload and is not stored; delegate stays null here.
     */
    public TypedDelegate(char marker, int kind) {
        this.kind = kind;
    }

    /**
     * Kind 3 wraps a new int array of length size, all zeros by Java default, through
     * ListDetailFragment.create.
     */
    public TypedDelegate(int size) {
        this.kind = 3;
        this.delegate = ListDetailFragment.create(new int[size]);
    }

    /**
     * The byte only selects this overload. Kind 20 gets an empty HashMap, the form addChange
     * reads; every other kind gets an ActionProvider built on WorkRunner.DEFAULT.
     */
    public TypedDelegate(int kind, byte marker) {
        this.kind = kind;
        switch(kind) {
            case 20: {
                this.delegate = new HashMap();
                break;
            }
            default: {
                Intrinsics.e(TimeUnit.MINUTES, "timeUnit");
                this.delegate = new ActionProvider(WorkRunner.DEFAULT);
            }
        }
    }

    public TypedDelegate(int kind, Object object) {
        this.kind = kind;
        this.delegate = object;
    }

    /**
     * Kind 0 keeps the holder that parseResponse later uses as its cache; the client argument is
     * not stored.
     */
    public TypedDelegate(MultiTypeHolder holder, RequestClient client) {
        this.kind = 0;
        this.delegate = holder;
    }

    /**
     * Kind 4 keeps only the listener; the adapter argument is ignored.
     */
    public TypedDelegate(AbstractAdViewAdapter abstractAdViewAdapter, AdEventListener listener) {
        this.kind = 4;
        this.delegate = listener;
    }

    /**
     * Kind 25 reads the description once here; on RemoteException the error is logged and delegate
     * becomes null, so toString() then returns null.
     */
    public TypedDelegate(RemoteDescriptor descriptor) {
        String description;
        this.kind = 25;
        try {
            if(false) {
                throw (RemoteException)null;
            }
            description = descriptor.getDescription();
        }
        catch(RemoteException remoteException) {
            ClientLog.logError("", remoteException);
            description = null;
        }
        this.delegate = description;
    }

    public static TypedDelegate forState(String s) {
        // Only a string of exactly one character is decoded; null, empty or longer input gives
        // UNINITIALIZED, so "ab" and "" both map to UNINITIALIZED.
        TrashViewHolder state = !TextUtils.isEmpty(s) && s.length() <= 1 ? StateCodec.decode(s.charAt(0)) : TrashViewHolder.UNINITIALIZED;
        return new TypedDelegate(7, state);
    }

    /**
     * Forwards to the DragTouchListener in delegate; allMenusAreClosing is not used.
     */
    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        ((DragTouchListener)this.delegate).closeMenu(menuModel);
    }

    /**
     * Builds a fresh configuration from the context in delegate plus the given name and callback,
     * with true as its last argument, and constructs the helper from that copy.
     */
    @Override
    public final OpenHelper create(b7_2 configuration) {
        Context context = (Context)this.delegate;
        String name = (String)configuration.d;
        vv0 callback = (vv0)configuration.e;
        Intrinsics.e(callback, "callback");
        // A null or empty name throws IllegalArgumentException before any helper is built; the
        // callback is checked first.
        if(name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        b7_2 noBackupConfiguration = new b7_2(context, name, callback, true);
        return new DatabaseOpenHelper(((Context)noBackupConfiguration.c), ((String)noBackupConfiguration.d), ((vv0)noBackupConfiguration.e), noBackupConfiguration.b);
    }

    /** Merges a change into the pending changes for its document, collapsing it with an earlier one. */
    public final void addChange(ViewChange change) {
        DocumentRecord document = change.document;
        TargetEvent key = document.key;
        HashMap changes = (HashMap)this.delegate;
        ViewChange previous = (ViewChange)changes.get(key);
        // The first change seen for a document key is stored unchanged.
        if(previous == null) {
            changes.put(key, change);
            return;
        }
        ChangeType oldType = previous.type;
        ChangeType newType = change.type;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType added = ChangeType.ADDED;
        // A pending metadata-only change is replaced by any newer change except ADDED; ADDED after
        // METADATA reaches the failure below.
        if(newType != added && oldType == metadata) {
            changes.put(key, change);
            return;
        }
        ChangeType removed = ChangeType.REMOVED;
        // METADATA after anything but REMOVED keeps the older type with the newer document, so
        // ADDED then METADATA stays ADDED.
        if(newType == metadata && oldType != removed) {
            changes.put(key, new ViewChange(oldType, document));
            return;
        }
        ChangeType modified = ChangeType.MODIFIED;
        // Two modifications collapse into one MODIFIED carrying the latest document.
        if(newType == modified && oldType == modified) {
            changes.put(key, new ViewChange(modified, document));
            return;
        }
        // A modification of a document still pending as added remains ADDED, with the latest
        // document.
        if(newType == modified && oldType == added) {
            changes.put(key, new ViewChange(added, document));
            return;
        }
        // ADDED then REMOVED cancel out and the key is dropped, so a later change for it starts
        // fresh.
        if(newType == removed && oldType == added) {
            changes.remove(key);
            return;
        }
        // MODIFIED then REMOVED becomes REMOVED, keeping the document from the earlier change.
        if(newType == removed && oldType == modified) {
            changes.put(key, new ViewChange(removed, previous.document));
            return;
        }
        // Every pair not handled above fails here, for example ADDED twice, REMOVED twice or
        // MODIFIED then ADDED.
        if(newType != added || oldType != removed) {
            Failures.fail("Unsupported combination of changes %s after %s", new Object[]{newType, oldType});
            throw null;
        }
        // REMOVED then ADDED becomes MODIFIED with the new document.
        changes.put(key, new ViewChange(modified, document));
    }

    @Override
    public final void onResult(Object object) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.delegate;
        ActivityOutcome outcome = (ActivityOutcome)object;
        proxyBillingActivityV2.getClass();
        Intent intent = outcome.data;
        int resultCode = outcome.resultCode;
        Bundle bundle = intent == null ? null : intent.getExtras();
        // Any result code other than -1 adds error reason 134 and a detail message to the bundle,
        // creating an empty bundle if the intent had no extras.
        if(resultCode != -1) {
            if(bundle == null) {
                bundle = new Bundle();
            }
            t_2.h("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: " + resultCode);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + resultCode);
        }
        int responseCode = t_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.Z;
        // Without a receiver the result is only logged; on success the bundle may still be null
        // when the intent had no extras.
        if(resultReceiver == null) {
            t_2.h("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
        }
        else {
            resultReceiver.send(responseCode, bundle);
        }
        if(responseCode != 0) {
            t_2.h("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: " + responseCode);
        }
        // The proxy activity finishes on every path, whatever the result.
        proxyBillingActivityV2.finish();
    }

    /** Parses a downloaded response by content type, optionally through a cache file that is then renamed into place. */
    public final LoadResult parseResponse(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        MultiTypeHolder cache = (MultiTypeHolder)this.delegate;
        // A missing content type is treated as JSON.
        if(contentType == null) {
            contentType = "application/json";
        }
        CacheFileType cacheFileType;
        LoadResult result;
        // Content types are matched with contains, so a type with parameters such as
        // "application/zip; charset=x" still matches, and the query string is cut before the
        // extension test, so "a.lottie?v=2" takes the zip path.
        if(contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            cacheFileType = CacheFileType.ZIP;
            // Without a cache key the stream is parsed directly with a null key; with one it is
            // written to a cache file first and parsed from that file under the url.
            if(cacheKey == null) {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
            else {
                File file = cache.writeCacheFile(url, inputStream, cacheFileType);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            }
        }
        else if(!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
            DebugLog.trace();
            cacheFileType = CacheFileType.JSON;
            if(cacheKey == null) {
                result = CompositionFactory.fromJsonStream(inputStream, null);
            }
            else {
                File file = cache.writeCacheFile(url, inputStream, cacheFileType);
                result = CompositionFactory.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
            }
        }
        else {
            DebugLog.trace();
            cacheFileType = CacheFileType.GZIP;
            if(cacheKey == null) {
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
            else {
                File file = cache.writeCacheFile(url, inputStream, cacheFileType);
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
            }
        }
        // The temporary cache file is promoted only after a successful parse; a failed parse
        // leaves it under its temporary name.
        if(cacheKey != null && result.value != null) {
            String tempName = MultiTypeHolder.cacheFileName(url, cacheFileType, true);
            File tempFile = new File(cache.getCacheDir(), tempName);
            // String.replace removes every ".temp" in the absolute path, not only the suffix.
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            DebugLog.trace();
            // A failed rename is only logged; the parsed result is still returned.
            if(!renamed) {
                DebugLog.warn("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public final void onEvent(String origin, Bundle bundle, String extra) {
        EventLogger logger = (EventLogger)this.delegate;
        // A non-empty origin throws IllegalStateException; only a null or empty origin logs an
        // "_err" event under "auto" with the current wall-clock time. The extra argument is not
        // used.
        if(!TextUtils.isEmpty(origin)) {
            logger.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((TemplateViewHolder)logger.owner).clock.getClass();
        logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /** Atomically bumps the counter of every table whose index is in {@code tableIds}. */
    public final void incrementVersions(Set tableIds) {
        Intrinsics.e(tableIds, "tableIds");
        // An empty set returns without reading or writing the counters.
        if(!tableIds.isEmpty()) {
            BaseRecyclerAdapter versions = (BaseRecyclerAdapter)this.delegate;
            Object current;
            int[] updated;
            // Optimistic update: a new array is built from a snapshot and the compareAndSet is
            // retried whenever another thread changed the value in between. For example, with [0,
            // 2, 5] and tableIds {1} the new value is [0, 3, 5]; ids outside the array length are
            // ignored.
            do {
                current = versions.getValue();
                int[] previous = (int[])current;
                int length = previous.length;
                updated = new int[length];
                for(int i = 0; i < length; ++i) {
                    updated[i] = tableIds.contains(i) ? previous[i] + 1 : previous[i];
                }
                QueryScorer nullMarker = Markers.NULL;
                if(current == null) {
                    current = nullMarker;
                }
            }
            while(!versions.compareAndSet(current, updated));
        }
    }

    /**
     * The child's top margin is subtracted so the margin counts as part of the child; getChildEnd
     * adds the bottom margin the same way.
     */
    @Override
    public final int getChildStart(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.F(view) - layoutParams.topMargin;
    }

    @Override
    public final Object get() {
        // Each call builds a new object. Kind 1 opens the event database helper on the context
        // from the injected source with the fixed schema version; any other kind wraps the pending
        // changes from the scoped provider in a ChangeTracker.
        switch(this.kind) {
            case 1: {
                Context context = (Context)((DependencySource)this.delegate).get();
                int version = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
                return new EventDatabaseHelper(version, context, "com.google.android.datatransport.events");
            }
            default: {
                return new ChangeTracker(((PendingChanges)((ScopedProvider)this.delegate).get()));
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Without a click handler the selection is reported as unhandled.
        ItemClickHandler handler = ((ActionMenuView)this.delegate).d0;
        if(handler != null) {
            Toolbar toolbar = (Toolbar)((ToolbarMenuHandler)handler).toolbar;
            Iterator iterator = ((CopyOnWriteArrayList)toolbar.j0.c).iterator();
            boolean handled;
            // Registered menu providers are asked in order and the first that handles the
            // selection stops the loop; if none does, the toolbar's listener decides, and with no
            // listener the result is false. Iterating a CopyOnWriteArrayList tolerates providers
            // being added or removed meanwhile.
            while(true) {
                if(!iterator.hasNext()) {
                    MenuItemClickListener listener = toolbar.l0;
                    handled = listener == null ? false : listener.onMenuItemClick(menuItem);
                    break;
                }
                if(((MenuProviderEntry)iterator.next()).provider.handleSelection()) {
                    handled = true;
                    break;
                }
            }
            return handled;
        }
        return false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menuModel) {
        // Always reports true, even when the window has no callback to notify.
        Window.Callback callback = ((DragTouchListener)this.delegate).window.getCallback();
        if(callback != null) {
            callback.onMenuOpened(0x6C, menuModel);
        }
        return true;
    }

    /** Shrinks the stored size by the given insets and moves the origin by the left and top inset. */
    public final void inset(float left, float top, float right, float bottom) {
        TaggedHolder taggedHolder = (TaggedHolder)this.delegate;
        TemplateSearchAdapter transform = taggedHolder.getConfig();
        // Width sits in the high 32 bits and height in the low 32 bits as float bit patterns; a
        // 100 by 50 size with an inset of 10 on every side becomes 80 by 30.
        float width = Float.intBitsToFloat((int)(taggedHolder.getSize() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int)(taggedHolder.getSize() & 0xFFFFFFFFL)) - (bottom + top);
        long widthBits = Float.floatToRawIntBits(width);
        // The low half is masked so a negative height's sign bits cannot spill into the width
        // half.
        long size = Float.floatToRawIntBits(height) & 0xFFFFFFFFL | widthBits << 32;
        boolean valid = Float.intBitsToFloat((int)(size >> 32)) >= 0.0f && Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) >= 0.0f;
        // A negative width or height is reported through Validation.fail before the size is
        // stored.
        if(!valid) {
            Validation.fail("Width and height must be greater than or equal to zero");
        }
        taggedHolder.setDuration(size);
        // The left and top insets move the origin, so content keeps its position relative to the
        // inset box.
        transform.translate(left, top);
    }

    @Override
    public final int getParentStart() {
        return ((androidx.recyclerview.widget.a_2)this.delegate).K();
    }

    public final void executePending() {
        ((HostCallbacks)this.delegate).controller.flush();
    }

    @Override
    public final int getParentEnd() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2)this.delegate;
        return layoutManager.o - layoutManager.H();
    }

    public final void animateAppearance(ViewHolder viewHolder, d3_2 preInfo, d3_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView)this.delegate;
        recyclerView.getClass();
        // The holder is kept from recycling while it animates.
        viewHolder.setIsRecyclable(false);
        CurrencyFragment animator = (CurrencyFragment)recyclerView.p0;
        boolean z = true;
        // With no earlier layout info, or an unchanged position, the view is faded in from alpha 0
        // as a pending addition; otherwise it is animated from the old to the new position.
        if(preInfo == null || (preInfo.a == postInfo.a && preInfo.b == postInfo.b)) {
            animator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(viewHolder);
        }
        else {
            animator.getClass();
            z = animator.animateMove(viewHolder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
        }
        // A pending addition always counts as needing a run; a move counts only when animateMove
        // reports it.
        if(z) {
            recyclerView.Y();
        }
    }

    public final void animateDisappearance(ViewHolder viewHolder, d3_2 preInfo, d3_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView)this.delegate;
        recyclerView.c.m(viewHolder);
        recyclerView.h(viewHolder);
        viewHolder.setIsRecyclable(false);
        CurrencyFragment animator = (CurrencyFragment)recyclerView.p0;
        animator.getClass();
        int oldLeft = preInfo.a;
        int oldTop = preInfo.b;
        View itemView = viewHolder.itemView;
        // Without post-layout info the view's current left and top serve as the end position.
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.a;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.b;
        boolean z = true;
        // A removed holder or an unchanged position is queued as a pending removal; otherwise the
        // view is laid out at its new position, keeping its size, and animated there.
        if(viewHolder.isRemoved() || oldLeft == newLeft && oldTop == newTop) {
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);
        }
        else {
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            z = animator.animateMove(viewHolder, oldLeft, oldTop, newLeft, newTop);
        }
        if(z) {
            recyclerView.Y();
        }
    }

    /** Scales around the pivot packed into {@code pivot} (x in the high, y in the low 32 bits). */
    public final void scale(float scaleX, float scaleY, long pivot) {
        TemplateSearchAdapter transform = ((TaggedHolder)this.delegate).getConfig();
        int pivotXBits = (int)(pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int)(pivot & 0xFFFFFFFFL);
        // Moving to the pivot, scaling and moving back keeps the pivot point fixed; with pivot
        // (10, 20) and scale 2, the point (10, 20) maps to itself.
        transform.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        transform.scale(scaleX, scaleY);
        transform.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        // Forwards only when the view's V callback is set; otherwise the change is dropped.
        MenuCallback callback = ((ActionMenuView)this.delegate).V;
        if(callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    @Override
    public final View getChildAt(int index) {
        return ((androidx.recyclerview.widget.a_2)this.delegate).v(index);
    }

    @Override
    public final int getChildEnd(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams)view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.z(view) + layoutParams.bottomMargin;
    }

    @Override
    public final Task then(Object object) {
        ScannerClient client = (ScannerClient)this.delegate;
        int available;
        // The scanner counts as available only when the module reports availability and the scan
        // action resolves to an activity in the named package.
        if(((AvailabilityResponse)object).available) {
            PackageManager packageManager = client.context.getApplicationContext().getPackageManager();
            available = new Intent().setPackage("com.google.android.gms").setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE").resolveActivity(packageManager) != null ? 1 : 0;
        }
        else {
            available = 0;
        }
        Task task;
        // The shared lock ensures only one scan is pending: an earlier pending request is
        // cancelled through its token before the new completion source is stored.
        synchronized(ScannerClient.LOCK) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long currentTimeMillis = System.currentTimeMillis();
            if(available != 0) {
                AtomicReference pending = ScannerClient.PENDING;
                Pair previous = (Pair)pending.getAndSet(null);
                if(previous != null) {
                    ((CancellationTokenSource)previous.second).cancel();
                }
                CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                // The completion source is tied to the new token, so cancelling it when a later
                // scan starts also cancels this task.
                TaskCompletionSource completionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
                pending.set(new Pair(completionSource, cancellationTokenSource));
                Intent intent = new Intent(client.context, GmsBarcodeScanningDelegateActivity.class);
                client.options.getClass();
                intent.putExtra("extra_supported_formats", 0);
                client.options.getClass();
                intent.putExtra("extra_allow_manual_input", false);
                client.options.getClass();
                intent.putExtra("extra_enable_auto_zoom", false);
                intent.setFlags(0x10000000);
                client.context.startActivity(intent);
                // The returned task gets a completion listener built from the client and the start
                // times captured before launch.
                task = completionSource.getTask().addOnCompleteListener(new ba_2(client, elapsedRealtime, currentTimeMillis));
            }
            else {
                // The scanner UI is not installed yet: request it once and fail this call.
                if(!ScannerClient.installRequested) {
                    ModuleInstaller.requestInstall(client.context);
                    ScannerClient.installRequested = true;
                }
                client.logResult(200, elapsedRealtime, currentTimeMillis);
                task = Tasks.forException(new ScannerException("Waiting for the Barcode UI module to be downloaded.", 200));
            }
        }
        return task;
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 25: {
                // Returns the description read at construction, which is null if reading it
                // failed.
                return (String)this.delegate;
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final Object collect(ValueCollector collector, Continuation continuation) {
        Object result = ((StateSource)this.delegate).collect(new ForwardingCollector(collector, 0), continuation);
        // The suspension marker is passed through unchanged so the caller suspends; any other
        // result completes with Unit.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void translate(float dx, float dy) {
        ((TaggedHolder)this.delegate).getConfig().translate(dx, dy);
    }

    /** Stores the event name and its parameters as a URI, together with the time it was stored. */
    public final void logCustomEvent(String s, Bundle bundle) {
        TemplateViewHolder owner = (TemplateViewHolder)this.delegate;
        TaskScheduler scheduler = owner.scheduler;
        PersistedState storage = owner.storage;
        // Storage is touched only after the scheduler check and only on the scheduler's thread.
        TemplateViewHolder.checkScheduler(scheduler);
        scheduler.checkThread();
        // Nothing is stored while the owner is suppressed or when the bundle has no entries.
        if(!owner.isSuppressed() && !bundle.isEmpty()) {
            if(true == s.isEmpty()) {
                s = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(s);
            // Each bundle key becomes a query parameter, so name "promo" with {id="7"} gives
            // "promo?id=7".
            for(String key: bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            String link = builder.build().toString();
            // The link and its timestamp are saved together so isLinkExpired can age the link.
            if(!TextUtils.isEmpty(link)) {
                TemplateViewHolder.checkStorage(storage);
                storage.linkPreference.setValue(link);
                TemplateFragment timestamp = storage.linkTimestamp;
                owner.clock.getClass();
                timestamp.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean isLinkExpired() {
        if(this.hasLinkTimestamp()) {
            TemplateViewHolder owner = (TemplateViewHolder)this.delegate;
            owner.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            PersistedState storage = owner.storage;
            TemplateViewHolder.checkStorage(storage);
            // Expired only when the elapsed time exceeds the configured limit; stored 1000, now
            // 5000 and a limit of 3000 gives 4000 > 3000, so it is expired, while an exact match
            // is not.
            if(currentTimeMillis - storage.linkTimestamp.get() > owner.config.getLong(null, ConfigKeys.LINK_EXPIRY)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasLinkTimestamp() {
        PersistedState storage = ((TemplateViewHolder)this.delegate).storage;
        TemplateViewHolder.checkStorage(storage);
        // A zero or negative timestamp counts as no stored link, so isLinkExpired returns false.
        return storage.linkTimestamp.get() > 0L;
    }
}
