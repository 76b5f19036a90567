/*
 * Acts as one tagged holder for several unrelated roles: each constructor fixes a kind and stores
 * that role's data in the four shared slots primary, secondary, status and extra. The
 * install-referrer role tracks a connection state in status and needs startConnection before
 * getInstallReferrer, while disconnect closes it for good. The flow-control role queues stream
 * data against per-stream and connection windows and shares bytes out in flushOutput, and the
 * paint role forwards alpha, color, filter, style and blend mode to a Paint. Other roles track
 * checked-item state and notify listeners, hand out a shared looper thread, report billing
 * override errors, or describe an error chain as JSON. No method checks kind, so each must only be
 * called on a holder built by the matching constructor, or its casts fail.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.BaseApplication;

import billing.BillingResults;
import billing.ExpandCallback;

import buffer.Buffer;

import change.ChangeListener;

import checks.Checks;

import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.vw0;
import com.google.android.gms.internal.play_billing.t_2;

import connection.ReferrerConnection;

import counting.Accumulator;

import details.ReferralData;

import entries.Entry;

import flow.FlowControl;
import flow.FlowController;
import flow.SinkWriter;

import fragments.ListDetailFragment;

import graphics.BlendModes;
import graphics.ColorConversions;
import graphics.ColorFilterHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;

import logging.ReferrerLog;

import nodes.ReferrerNode;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayException;

import service.ReferrerServiceProxy;

import state.Bucket;
import state.CheckedItemsAdapter;
import state.Key;
import state.Listener;
import state.Update;

import tasks.TaskHandle;

import templates.TemplateSearchAdapter;

import validation.StateChecks;

public class Holder {
    public static Holder instance;

    /**
     * Fixed tag set by the constructor; only toString reads it, and only kind 3 changes its
     * output.
     */
    public final int kind;

    public Object primary;

    public Object secondary;

    /**
     * Meaning depends on the role: connection state for the referrer client, cached blend mode for
     * the paint, call count for the looper, error code for an error node, and the initial window
     * size for flow control.
     */
    public int status;

    public Object extra;

    /**
     * Looper-provider role: extra is a fresh lock object, and status counts getLooper2 calls,
     * starting at zero with no thread yet.
     */
    public Holder() {
        this.kind = 9;
        this.primary = null;
        this.secondary = null;
        this.status = 0;
        this.extra = new Object();
    }

    /**
     * Error-node role: message and domain go to primary and secondary and the nested cause to
     * extra, which toJson and toWrapper walk.
     */
    public Holder(int status, String message, String domain, Holder cause) {
        this.kind = 3;
        this.status = status;
        this.primary = message;
        this.secondary = domain;
        this.extra = cause;
    }

    /**
     * Flow-control role: extra holds the connection-level window, owned by this holder and opened
     * at 65535 bytes, which data, writeWindow and flushOutput all read.
     */
    public Holder(FlowController transport, SinkWriter writer) {
        this.kind = 1;
        this.primary = transport;
        this.secondary = writer;
        this.status = 65535;
        this.extra = new FlowControl(this, 0, 65535, null);
    }

    /**
     * Install-referrer role starting in state 0; the application context, not the given one, is
     * kept for binding and package lookups.
     */
    public Holder(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.extra = new ConnectionCallback(this);
        this.status = 0;
        this.secondary = scheduledExecutorService;
        this.primary = context.getApplicationContext();
    }

    /**
     * Paint role; status caches the current blend mode starting at 3, so setBlendMode(3) on a new
     * holder changes nothing.
     */
    public Holder(Paint paint) {
        this.kind = 4;
        this.primary = paint;
        this.status = 3;
    }

    /**
     * Overlay role: records the layout params, the parent ViewGroup and the child's index in it,
     * then removes that child; a parent that is not a ViewGroup throws OverlayException.
     */
    public Holder(uz webView) throws OverlayException {
        this.kind = 8;
        this.secondary = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.primary = webView.m0();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            this.extra = viewGroup;
            // The index must be read before removeView, because afterwards the child is no longer
            // in the parent and indexOfChild would return -1.
            this.status = viewGroup.indexOfChild(webView.g0());
            viewGroup.removeView(webView.g0());
            webView.m1(true);
            return;
        }
        throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }

    public Holder(Entry entry, Entry entry2, Entry entry3, int status) {
        this.kind = 2;
        this.primary = entry;
        this.secondary = entry2;
        this.extra = entry3;
        this.status = status;
    }

    /**
     * Checked-items role: secondary maps each Key to its Bucket of listeners, extra holds the
     * change listeners for notifyListeners, and the adapter is pointed back at this holder.
     */
    public Holder(CheckedItemsAdapter adapter) {
        this.kind = 5;
        this.extra = new HashSet<>();
        this.status = 1;
        this.primary = adapter;
        this.secondary = new HashMap<>();
        adapter.stateTracker = this;
    }

    /**
     * Billing role: onError reports through the callback in extra and then runs the completion
     * runnable kept in secondary.
     */
    public Holder(ExpandCallback callback, int status, TaskHandle task, Runnable onComplete) {
        this.kind = 6;
        this.status = status;
        this.primary = task;
        this.secondary = onComplete;
        this.extra = callback;
    }

    public Holder(BaseApplication application) {
        this.kind = 7;
        this.status = 0;
        this.primary = application.getApplicationContext();
    }

    /**
     * Sends source straight out only when nothing is queued for the stream and the usable window
     * covers all of it; otherwise it sends what the window allows (only if the queue is empty) and
     * queues whatever remains in source, so new bytes never overtake queued ones. Example: window
     * 100, 250 bytes, empty queue: a send of 100 goes out with end-of-stream false, and the
     * remainder is queued.
     */
    public void data(boolean endOfStream, FlowControl stream, Buffer source, boolean flush) {
        Checks.notNullParameter(source, "source");
        // Usable window is the smaller of the stream's own window and the connection window stored
        // in the owning holder's extra.
        int window = Math.min(stream.window, ((FlowControl) stream.owner.extra).window);
        Buffer pending = stream.buffer;
        boolean hasPending = pending.size > 0L;
        int size = (int) source.size;
        if (!hasPending && window >= size) {
            stream.send(size, source, endOfStream);
        } else {
            if (!hasPending && window > 0) {
                stream.send(window, source, false);
            }
            pending.write((int) source.size, source);
            // OR keeps an earlier end-of-stream mark set even if this call passes false.
            stream.endOfStream = endOfStream | stream.endOfStream;
        }
        if (flush) {
            try {
                ((SinkWriter) this.secondary).flush();
            } catch (IOException e) {
                // The IOException is wrapped as unchecked because this method declares no checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Moves to state 3, which startConnection treats as closed and never reopens; it unbinds only
     * if a connection object exists, and clearing it and the service proxy makes
     * getInstallReferrer fail its connected check afterwards.
     */
    public void disconnect() {
        this.status = 3;
        if (this.extra != null) {
            ReferrerLog.info("Unbinding from service.");
            ((Context) this.primary).unbindService((ReferrerConnection) this.extra);
            this.extra = null;
        }

        this.secondary = null;
    }

    /**
     * Requires state 2 plus both a service proxy and a connection; the request carries only this
     * app's package name, and the response bundle is wrapped in ReferralData.
     */
    public ReferralData getInstallReferrer() throws RemoteException {
        if (this.status != 2 || this.secondary == null || this.extra == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }

        // Request referral data from the Play Store.
        Bundle request = new Bundle();
        request.putString("package_name", ((Context) this.primary).getPackageName());
        try {
            Bundle response = ((ReferrerServiceProxy) this.secondary).fetch(request);
            return new ReferralData(22, response);

        } catch (RemoteException e) {
            ReferrerLog.warn("RemoteException getting install referrer information");
            // A remote failure drops the state back to 0 so startConnection may try again, and the
            // exception is still rethrown to the caller.
            this.status = 0;
            throw e;
        }
    }

    /**
     * Each update is looked up by key and ignored if no bucket exists; every listener in the
     * bucket is asked whether it matches, and the bucket keeps the update as its latest even when
     * none do. Change listeners fire once at the end if at least one listener matched, however
     * many matched.
     */
    public void updateStates(List<Update> stateUpdates) {
        boolean notify = false;

        for (Update entry : stateUpdates) {
            Key key = entry.key;
            Bucket keyEntry = ((HashMap<Key, Bucket>) this.secondary).get(key);
            if (keyEntry != null) {
                for (Listener listener : (ArrayList<Listener>) keyEntry.listeners) {
                    // Once notify is true the ternary keeps it true, while the loop still consults
                    // all remaining listeners.
                    notify = listener.matches(entry) ? true : notify;
                }

                keyEntry.last = entry;
            }
        }

        if (notify) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (ChangeListener listener : ((HashSet<ChangeListener>) this.extra)) {
            // Both arguments are null, so listeners learn only that something changed.
            listener.onChanged(null, null);
        }
    }

    /**
     * Maps alpha from 0..1 to 0..255 with Math.rint, which rounds ties to even: 0.5 gives
     * rint(127.5) = 128.
     */
    public void setAlpha2(float colorAlpha) {
        ((Paint) this.primary).setAlpha((int) Math.rint(colorAlpha * 255.0f));
    }

    /**
     * Returns early when the cached mode already matches; API 29 and later apply the mode
     * directly, while older versions go through the matching PorterDuff mode.
     */
    public void setBlendMode(int blendMode) {
        if (this.status == blendMode) return;
        this.status = blendMode;
        Paint paint = (Paint) this.primary;

        // This method was introduced in Android Q, which is API level 29.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModes.apply(paint, blendMode);
        }

        // For earlier SDK versions, fall back to PorterDuffXfermode.
        else {
            PorterDuff.Mode porterDuffMode = BlendModes.toPorterDuffMode(blendMode);
            paint.setXfermode(new PorterDuffXfermode(porterDuffMode));
        }
    }

    public void setColor2(long color) {
        // The long color is converted to a packed int color before the Paint receives it.
        int colorAsInt = ColorConversions.toColorInt(color);
        ((Paint) this.primary).setColor(colorAsInt);
    }

    public void setColorFilter2(ColorFilterHolder filter) {
        // The wrapper is stored even when null, so extra always reflects the last filter
        // requested.
        this.extra = filter;
        // This clears the current color filter.
        if (filter == null) {
            ((Paint) this.primary).setColorFilter(null);
            return;
        }

        ColorFilter nativeFilter = filter.filter;
        ((Paint) this.primary).setColorFilter(nativeFilter);
    }

    public void setPaintStyle(int mode) {
        // Only mode 1 selects STROKE; every other value, including 0 and negatives, selects FILL.
        Paint.Style style = mode == 1 ? Paint.Style.STROKE : Paint.Style.FILL;
        ((Paint) this.primary).setStyle(style);
    }

    /**
     * Reports its outcome through onFinished: 0 when already connected, 3 when connecting or
     * closed, 2 when the service is missing or the store is too old, 4 on SecurityException and 1
     * when binding is refused. After a successful bind it returns without calling onFinished,
     * having handed referrerClient to the ReferrerConnection.
     */
    public void startConnection(TemplateSearchAdapter referrerClient) {
        Context applicationContext = (Context) this.primary;
        if (this.status == 2
                && this.secondary != null
                && this.extra != null) {
            ReferrerLog.info("Service connection is valid. No need to re-initialize.");
            referrerClient.onFinished(0);
            return;
        }
        if (this.status == 1) {
            ReferrerLog.warn("Client is already in the process of connecting to the service.");
            referrerClient.onFinished(3);
            return;
        }
        if (this.status == 3) {
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.");
            referrerClient.onFinished(3);
            return;
        }
        ReferrerLog.info("Starting install referrer service setup.");

        Intent serviceIntent =
                        new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        // Setting the component makes the intent explicit, so queryIntentServices can match only
        // that one service.
        serviceIntent.setComponent(
                new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        List<ResolveInfo> intentServices =
                        applicationContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // The first match is rejected unless it comes from the expected package, has a
                // class name, and the installed package passes the minimum version check.
                if (!"com.android.vending".equals(packageName)
                                || className == null
                                || !isPlayStoreAtLeastVersion(applicationContext, 80837300)) {
                    ReferrerLog.warn(
                                    "Play Store missing or incompatible. Version 8.3.73 or later"
                                                    + " required.");
                    this.status = 0;
                    referrerClient.onFinished(2);
                    return;
                }

                Intent bindIntent = new Intent(serviceIntent);
                ReferrerConnection service = new ReferrerConnection(this, referrerClient);
                // Stored before binding so that disconnect has the connection object to unbind.
                this.extra = service;
                boolean hasBinded;
                try {
                    // BIND_AUTO_CREATE asks the system to create the service if it is not already
                    // running.
                    hasBinded = applicationContext.bindService(bindIntent, service, Context.BIND_AUTO_CREATE);
                } catch (SecurityException e) {
                    ReferrerLog.warn("No permission to connect to service.");
                    this.status = 0;
                    referrerClient.onFinished(4);
                    return;
                }
                if (hasBinded) {
                    ReferrerLog.info("Service was bonded successfully.");
                    return;
                }
                ReferrerLog.warn("Connection to service is blocked.");
                this.status = 0;
                referrerClient.onFinished(1);
                return;
            }
        }

        // Reached when no service resolves or the first match carries no ServiceInfo.
        this.status = 0;
        ReferrerLog.info("Install Referrer service unavailable on device.");
        referrerClient.onFinished(2);
    }

    private static boolean isPlayStoreAtLeastVersion(Context context, int version) {
        try {
            // A package that is not installed throws NameNotFoundException, which counts as
            // failing the version check.
            return context.getPackageManager().getPackageInfo("com.android.vending", 128).versionCode >= version;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null stream means a connection-level update: the shared window grows and flushOutput
     * redistributes it across all streams. For a stream, its window grows and its queue drains up
     * to the smaller of its window and the connection window, with the writer flushed only if the
     * accumulator's count is above zero afterwards.
     */
    public void writeWindow(FlowControl window, int bytes) {
        if (window == null) {
            ((FlowControl) this.extra).increase(bytes);
            flushOutput();
        } else {
            window.increase(bytes);

            Accumulator accumulator = new Accumulator(1);
            window.drain(Math.min(window.window, ((FlowControl) window.owner.extra).window), accumulator);

            if (accumulator.count > 0) {
                try {
                    ((SinkWriter) this.secondary).flush();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Splits the connection window across streams in rounds: each round offers every stream still
     * wanting bytes up to ceil(window / streams), capped by what it can send (the smaller of its
     * window and queued bytes, less what it already got). Example with 100 bytes and streams
     * wanting 10, 80 and 80 in that order: allocation 34 gives 10, 34 and 34, then the 22 left
     * goes 11 and 11 to the last two, totalling 10, 45 and 45.
     */
    public void flushOutput() {
        FlowController flowController = (FlowController) this.primary;
        FlowControl[] windows = flowController.windows();

        // Randomly order the streams to ensure fairness.
        Collections.shuffle(Arrays.asList(windows));

        int connectionWritable = ((FlowControl) this.extra).window;

        int numSchedulable = windows.length;

        while (numSchedulable > 0 && connectionWritable > 0) {
            // Float division with ceil lets a small remainder still be handed out, so 5 bytes over
            // 3 streams offers 2 each, and the min with connectionWritable keeps the last stream
            // from overdrawing.
            int allocation = (int) Math.ceil((float) connectionWritable / numSchedulable);
            int newNumSchedulable = 0;
            for (int i = 0; i < numSchedulable && connectionWritable > 0; i++) {
                FlowControl window = windows[i];
                int schedulable = Math.min(connectionWritable,
                        Math.min(Math.max(0, Math.min(window.window,
                                (int) window.buffer.size)) - window.allocated, allocation));
                if (schedulable > 0) {
                    window.allocated += schedulable;
                    connectionWritable -= schedulable;
                }

                int remaining =
                        Math.max(0, Math.min(window.window, (int) window.buffer.size)) - window.allocated;
                if (remaining > 0) {
                    // Overwrites slots already visited, so the front of the array lists only
                    // streams that still want bytes for the next round.
                    windows[newNumSchedulable++] = window;
                }
            }

            numSchedulable = newNumSchedulable;
        }

        // Each stream drains exactly its allocation and allocated is reset to 0 for the next call;
        // a single writer flush follows if anything was counted.
        Accumulator accumulator = new Accumulator(1);
        for (FlowControl window : flowController.windows()) {
            window.drain(window.allocated, accumulator);
            window.allocated = 0;
        }

        if (accumulator.count > 0) {
            try {
                ((SinkWriter) this.secondary).flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Reference-counted start of one shared handler thread under the lock in extra: a caller
     * finding status 0 and no thread creates and starts it with a vw0 built on its looper, one
     * finding status 0 with a thread already present calls notifyAll on the lock, and later
     * callers only check that the thread exists. Every call adds one to status.
     */
    public Looper getLooper2() {
        Object lock = this.extra;
        synchronized (lock) {
                if (this.status == 0) {
                    if (this.primary == null) {
                        ListDetailFragment.log("Starting the looper thread.");
                        HandlerThread msgHandlerThread = new HandlerThread("LooperProvider");
                        this.primary = msgHandlerThread;
                        msgHandlerThread.start();
                        // HandlerThread.getLooper waits until the started thread has prepared its
                        // looper, so the vw0 is built on a non-null looper.
                        this.secondary = new vw0(msgHandlerThread.getLooper(), 0);

                        ListDetailFragment.log("Looper thread started.");
                    } else {
                        ListDetailFragment.log("Resuming the looper thread");
                        lock.notifyAll();
                    }
                } else {
                    StateChecks.checkNotNull(
                                    (HandlerThread) this.primary,
                                    "Invalid state: handlerThread should already been"
                                                    + " initialized.");
                }
                this.status++;
                return ((HandlerThread) this.primary).getLooper();
        }
    }

    /**
     * Converts this node and only its direct cause; the inner node is built with a null cause, so
     * anything deeper in the chain is dropped.
     */
    public ReferrerNode toWrapper() {
        Holder cause = (Holder) this.extra;
        ReferrerNode causeNode;
        if (cause == null) {
            causeNode = null;
        } else {
            causeNode = new ReferrerNode(cause.status,
                    (String) cause.primary,
                    (String) cause.secondary,
                    null,
                    null);
        }
        return new ReferrerNode(this.status,
                (String) this.primary,
                (String) this.secondary,
                causeNode,
                null);
    }

    /**
     * Timeouts and other failures report different codes to the callback, and the completion
     * runnable in secondary runs in both cases.
     */
    public void onError(Throwable throwable) {
        ExpandCallback callback = (ExpandCallback) this.extra;
        if (throwable instanceof TimeoutException) {
            callback.reportFailure(102, 28, BillingResults.ERROR);
            t_2.i("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.",
                    throwable);
        } else {
            callback.reportFailure(95, 28, BillingResults.ERROR);
            t_2.i("BillingClientTesting", "An error occurred while retrieving billing override.",
                    throwable);
        }
        ((Runnable) this.secondary).run();
    }

    /**
     * Recurses through the whole cause chain; a missing cause is written as the string null, not
     * as a JSON null value.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("Code", this.status);
        object.put("Message", (String) this.primary);
        object.put("Domain", (String) this.secondary);
        Holder cause = (Holder) this.extra;
        if (cause == null) {
            object.put("Cause", "null");
            return object;
        }
        object.put("Cause", cause.toJson());
        return object;
    }

    @Override
    public String toString() {
        // Only kind 3 builds JSON indented by two spaces, and a JSONException leaves the fallback
        // message in place; every other kind uses the default Object string.
        switch (this.kind) {
            case 3 -> {
                String output = "Error forming toString output.";
                try {
                    output = toJson().toString(2);
                } catch (JSONException e) {
                }

                return output;
            }
            default -> {
                return super.toString();
            }
        }
    }

}
