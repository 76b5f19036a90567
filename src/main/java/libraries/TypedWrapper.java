/*
 * Adapts one object to many unrelated callback interfaces. The int type set at construction says
 * which role the wrapper plays, and delegate holds the object that role works on. Constructors
 * pair a type with a delegate, often creating it, and each interface method casts delegate to the
 * class it needs, so calling a method built for another role fails with ClassCastException. Only
 * onResult, onApplyInsets and toString branch on type; every other method assumes its delegate.
 * The diff methods read both item lists from one DiffLists delegate by position.
 */
package libraries;

import node.AttachableNode;
import node.NodeLookup;
import node.SetItemsCoroutine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.zv0;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;

import components.DiffLists;
import components.ResponseCallback;
import components.ResponseProcessor;
import components.ResultCallback;
import components.TemplateViewHolder;

import appinfo.AppLookup;

import graphics.ColorSource;
import graphics.ColorValue;

import diff.AdapterState;
import diff.DiffSetup;
import diff.ItemComparer;

import providers.ValueHolder;

import styling.ItemChange;
import styling.ItemChangeKey;
import styling.PendingActionCoroutine;
import styling.TemplateFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import adapters.BarcodeListAdapter;

import menu.MenuCallback;
import menu.MenuModel;

import widgets.CurrencyFragment;
import widgets.ViewAction;

import menuhost.MenuEntry;

import crashreports.ReportController;

import insets.InsetsListener;
import insets.TrashViewHolder;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderCompat;
import accessibility.NodeProviderHost;

import specs.CheckedItemsAdapter;
import specs.ExpandCallback;
import specs.SpecSource;

import adloading.AdSession;
import callbacks.CallbackHub;
import checks.Checks;
import core.AppInstance;
import inject.ValueProvider;
import layout.InsetsPadding;
import listeners.IndexedListener;
import nullcheck.NullChecks;
import pager.PagerBinding;
import reports.CachedReportsTask;
import results.ActivityOutcome;
import results.OutcomeCallback;
import settings.AppSettings;
import textview.TextViewHelper;

public class TypedWrapper implements ResponseCallback, ResultCallback, ValueProvider, NodeProviderHost, ViewAction, InsetsListener, ColorSource, OutcomeCallback, zv0, MenuCallback, q00, SuccessContinuation, SpecSource {
    /**
     * Volatile, so a wrapper stored here by one thread is seen by reads on others.
     */
    public static volatile TypedWrapper instance;
    /**
     * Fixed at construction. It picks the delegate the int constructor creates and the branch
     * taken by onResult, onApplyInsets and toString.
     */
    public final int type;
    /**
     * Untyped and public. Whoever replaces it must supply the class that the methods for this
     * wrapper's role cast to.
     */
    public Object delegate;

    /**
     * Type 29 role. Its adapter, built with the given bounds and 0.01f, is what get(int) hands
     * back.
     */
    public TypedWrapper(float min, float max) {
        this.type = 29;
        this.delegate = new CheckedItemsAdapter(min, max, 0.01f);
    }

    public TypedWrapper(int type) {
        this.type = type;
        switch (type) {
            // Type 1 keeps nodes in a set ordered by NodeLookup.DEPTH_ORDER, which addNode,
            // removeNode and toString rely on.
            case 1:
                this.delegate = new SetItemsCoroutine(NodeLookup.DEPTH_ORDER);
                break;
            case 3:
                this.delegate = new AtomicReference(null);
                break;
            case 4:
                this.delegate = new ArrayList(20);
                break;
            case 10:
                // Type 10 leaves delegate null, so any method that dereferences it fails until
                // delegate is assigned.
                break;
            case 27:
                // Capacity 0, load factor 0.75, access order on. Iteration runs from least to most
                // recently accessed entry.
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                break;
            case 28:
                // API 26 and later get their own provider wrapper
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                } else {
                    this.delegate = new NodeProviderCompat(this);
                }
                break;
            // Every type not listed gets an empty HashSet. This is the form
            // LibraryVersionList.getFullDescription locks on and copies.
            default:
                this.delegate = new HashSet();
                break;
        }
    }

    /**
     * No check is made that the object suits the type; the pairing is the caller's duty.
     */
    public TypedWrapper(int type, Object object) {
        this.type = type;
        this.delegate = object;
    }

    public TypedWrapper(TextView view) {
        this.type = 23;
        this.delegate = new TextViewHelper(view);
    }

    public TypedWrapper(CallbackHub callbackHub, AdapterState state) {
        this.type = 6;
        this.delegate = state;
        // From here the hub holds a listener that refers back to this wrapper.
        callbackHub.addListener(new IndexedListener(1, this));
    }

    @Override
    public void onResult(String tag, int level, Throwable error, byte[] payload, Map map) {
        // Type 8 passes only level, error and payload, dropping tag and map. Every other type
        // forwards all five arguments to a ResponseProcessor.
        switch (this.type) {
            case 8:
                ((TemplateViewHolder) this.delegate).handleResponse(level, error, payload);
                break;
            default:
                ((ResponseProcessor) this.delegate).process(tag, level, error, payload, map);
                break;
        }
    }

    @Override
    public long currentColor() {
        // Three sources are tried in order, and the first value other than 16 wins, falling back
        // to the TemplateFilter color. For example, a source giving 16 with no ItemChange stored
        // returns the TemplateFilter value. A source giving 16 with an ItemChange of 7 returns 7.
        PendingActionCoroutine pendingActionCoroutine = (PendingActionCoroutine) this.delegate;
        long color = pendingActionCoroutine.colorSource.currentColor();
        if (color != 16) {
            return color;
        }
        ItemChange itemChange = (ItemChange) NodeLookup.read(pendingActionCoroutine, ItemChangeKey.LOCAL);
        if (itemChange == null) {
            return ((ColorValue) NodeLookup.read(pendingActionCoroutine, TemplateFilter.LOCAL)).value;
        }
        long changeColor = itemChange.value;
        if (changeColor != 16) {
            return changeColor;
        }
        return ((ColorValue) NodeLookup.read(pendingActionCoroutine, TemplateFilter.LOCAL)).value;
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerBinding holder = (PagerBinding) this.delegate;
        // The target index comes from the pager passed in, but the move is made on the holder's
        // pager. It is skipped when R is false, and true is returned either way.
        int currentItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) holder.viewPager;
        if (viewPager2.R) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    @Override
    public void onOutcome(Object activityResult) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ActivityOutcome outcome = (ActivityOutcome) activityResult;
        proxyBillingActivityV2.getClass();
        Intent intent = outcome.data;
        int responseCode = com.google.android.gms.internal.play_billing.t_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.X;
        if (resultReceiver != null) {
            // The receiver gets the billing response code plus the intent's extras, or null extras
            // when no intent came back.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = outcome.resultCode;
        // A log line is written unless the result was RESULT_OK (-1) and the response code was 0.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // The proxy activity finishes on every path.
        proxyBillingActivityV2.finish();
    }

    @Override
    public void e(long startTime, int type) {
        // Wall-clock milliseconds since startTime. For example, a start of 1000 read at 1250
        // reports 250 with the given type.
        long elapsed = System.currentTimeMillis() - startTime;
        BarcodeListAdapter adapter = (BarcodeListAdapter) delegate;
        adapter.timings.b(elapsed, type);
    }

    @Override
    public void f(int type, long startTime, String info) {
        long totalTime = System.currentTimeMillis() - startTime;
        ov0 timings = ((BarcodeListAdapter) delegate).timings;
        int unusedFlags = 2 << 0 ^ 0;
        // Passes the elapsed time and info on, with both middle arguments null.
        timings.e(type, totalTime, null, null, info);
    }

    @Override
    public void g(String id, int value, String text, boolean nothing) {
        // All four arguments are ignored. The only effect is t0 on the session listener, and only
        // when one is set.
        uz listener = ((AdSession) this.delegate).listener;
        if (listener != null) {
            listener.t0();
        }
    }

    @Override
    public Object get() {
        AppInstance app = (AppInstance) ((ValueHolder) this.delegate).value;
        // A null app is reported under the label "firebaseApp" before it is resolved.
        NullChecks.checkNotNull(app, "firebaseApp");
        AppLookup lookup = AppLookup.INSTANCE;
        return AppLookup.resolve(app);
    }

    @Override
    public ExpandCallback get(int index) {
        // The index is ignored. Each call returns the same adapter, seen as an ExpandCallback.
        return (CheckedItemsAdapter) this.delegate;
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        // Never consumes a menu item selection.
        return false;
    }

    /**
     * Requires a type 1 wrapper. An unattached node is reported through Checks.fail before the
     * add.
     */
    public void addNode(AttachableNode node) {
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.add called on an unattached node");
        }
        ((SetItemsCoroutine) this.delegate).add(node);
    }

    /**
     * Session events have no effect here.
     */
    public void onSessionEvent(int id, NodeInfo info, String key, Bundle extras) {
    }

    /**
     * Positions index the old and new lists separately. Two non-null items are judged by the
     * comparer's sameItems. For example, old [x, null] and new [null] at (1, 0) gives true.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final DiffLists diffUtilHelper;
        final Object oldItem;
        final Object newItem;

        diffUtilHelper = (DiffLists) delegate;
        oldItem = ((List) diffUtilHelper.oldItems).get(oldItemPosition);
        newItem = ((List) diffUtilHelper.newItems).get(newItemPosition);

        // Null matches only null. A null paired with a non-null item yields false.
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            } else {
                return false;
            }
        }
        return ((ItemComparer) ((DiffSetup) diffUtilHelper.config).config.comparer).sameItems(oldItem, newItem);
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final DiffLists diffUtilHelper;
        final Object oldItem, newItem;

        // Same lookup as areItemsTheSame, but non-null pairs are checked with sameContents
        // instead.
        diffUtilHelper = (DiffLists) delegate;
        oldItem = ((List) diffUtilHelper.oldItems).get(oldItemPosition);
        newItem = ((List) diffUtilHelper.newItems).get(newItemPosition);

        // As in areItemsTheSame, a null paired with a non-null item yields false.
        boolean isSame = (oldItem != null && newItem != null)
                ? ((ItemComparer) ((DiffSetup) diffUtilHelper.config).config.comparer).sameContents(oldItem, newItem)
                : (oldItem == null && newItem == null);

        return isSame;
    }

    public NodeInfo getItemDecoration(int id) {
        // Always returns null, whatever the id.
        return null;
    }

    public void moveItem(int oldPosition, int newPosition) {
        final DiffLists diffUtilHelper;
        final Object oldItem;
        final Object newItem;
        diffUtilHelper = (DiffLists) delegate;

        oldItem = ((List) diffUtilHelper.oldItems).get(oldPosition);
        newItem = ((List) diffUtilHelper.newItems).get(newPosition);
        // Both positions must hold non-null items, otherwise an AssertionError is thrown.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object comparer = ((DiffSetup) diffUtilHelper.config).config.comparer;
    }

    public NodeInfo getChildFragment(int id) {
        // Always returns null, whatever the id.
        return null;
    }

    public int getNewListSize() {
        // Size of the list that positions passed as newItemPosition index into.
        return ((List) ((DiffLists) this.delegate).newItems).size();
    }

    @Override
    public TrashViewHolder onApplyInsets(View view, TrashViewHolder trashViewHolder) {
        int type = this.type;
        // Type 17 copies the left, top and right insets into its padding holder and applies them.
        // The bottom inset is not copied.
        if (type == 17) {
            InsetsPadding holder = (InsetsPadding) this.delegate;
            holder.left = trashViewHolder.getLeft();
            holder.top = trashViewHolder.getTop();
            holder.right = trashViewHolder.getRight();
            holder.apply();
            return trashViewHolder;
        } else {
            TrashViewHolder trashViewHolder2;
            AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
            // Insets are kept only when the bar fits system windows; otherwise the stored value
            // becomes null.
            if (appBarLayout.getFitsSystemWindows()) {
                trashViewHolder2 = trashViewHolder;
            } else {
                trashViewHolder2 = null;
            }
            // Work happens only when the stored insets change, so repeated identical dispatches
            // cause no extra layout pass.
            if (!Objects.equals(appBarLayout.G, trashViewHolder2)) {
                appBarLayout.G = trashViewHolder2;
                boolean drawsTop = true;
                // Drawing is enabled only when W is set and the top inset is positive.
                if (!(appBarLayout.W != null && appBarLayout.getTopInset() > 0)) {
                    drawsTop = false;
                }

                appBarLayout.setWillNotDraw(!drawsTop);
                appBarLayout.requestLayout();
            }
            // The incoming insets are returned unchanged on both branches.
            return trashViewHolder;
        }
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        CallbackHub callback;
        Toolbar toolbar = (Toolbar) this.delegate;
        CurrencyFragment currencyFragment = toolbar.a.T;

        // Providers are asked to prepare the menu only when no currency fragment is showing.
        // Iterating the copy-on-write list walks a snapshot, so entries added meanwhile are
        // skipped.
        if (currencyFragment == null || !currencyFragment.isShowing()) {
            for (MenuEntry entry : (CopyOnWriteArrayList<MenuEntry>) toolbar.j0.c) {
                entry.provider.prepareMenu();
            }
        }

        // The toolbar's own callback is told of the change on both paths, when one is set.
        callback = toolbar.r0;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    public int getOldListSize() {
        // Size of the list that positions passed as oldItemPosition index into.
        return ((List) ((DiffLists) this.delegate).oldItems).size();
    }

    public boolean onNavigate(int id, int action, Bundle arguments) {
        // Declines every navigation action.
        return false;
    }

    @Override
    public Task then(Object settings) {
        AppSettings settings2 = (AppSettings) settings;
        CachedReportsTask reportsTask = (CachedReportsTask) this.delegate;
        // Null settings stop the cached-report send with a warning. The returned task still
        // completes with null, so chained work is not failed.
        if (settings2 == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return Tasks.forResult((Object) null);
        } else {
            // Prepares the controller before sending with its environment value, then marks its
            // send task done. The returned task completes with null.
            ReportController.prepare((ReportController) reportsTask.controller);
            ((ReportController) reportsTask.controller).sender.send(null, ((ReportController) reportsTask.controller).environment.value);
            ((ReportController) reportsTask.controller).sendTask.trySetResult((Object) null);
            return Tasks.forResult((Object) null);
        }
    }

    @Override
    public String toString() {
        int type = this.type;
        // Only type 1 describes its node set; all other types use Object's default text.
        if (type == 1) {
            return ((SetItemsCoroutine) this.delegate).toString();
        }
        return super.toString();
    }

    public boolean removeNode(AttachableNode node) {
        // Same precondition as addNode. Returns whatever the node set's removal reports.
        if (!node.isAttached()) {
            Checks.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((SetItemsCoroutine) this.delegate).remove(node);
    }
}
