package app.holder;

import node.ChangeListener;
import node.InvalidationType;
import node.LayoutNode;
import node.NodeChain;
import node.NodeSet;
import node.Owner;
import node.TailNode;

import matching.Matcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.y_2;
import androidx.lifecycle.z0_2;
import androidx.lifecycle.z_2;
import androidx.work.OverwritingInputMerger;

import anim.AnimationHost;

import auth.appcheck.AppCheckTokenProvider;
import auth.appcheck.TokenCallbackHolder;
import auth.appcheck.User;

import autofill.AutofillCoordinator;
import autofill.AutofillPlatform;

import platform.OwnerView;

import com.google.android.gms.internal.ads.oc_2;
import com.google.android.gms.internal.ads.v2_2;
import com.google.android.gms.internal.consent_sdk.b7_2;
import com.google.android.gms.internal.consent_sdk.c7_2;
import com.google.android.gms.internal.consent_sdk.e0_2;
import com.google.android.gms.internal.consent_sdk.f0_2;
import com.google.android.gms.internal.consent_sdk.y5_2;
import com.google.android.gms.internal.play_billing.l_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import measurement.ConfigFlags;
import measurement.EventStore;
import measurement.Logger;
import measurement.NetworkMonitor;
import measurement.QueuedUpload;
import measurement.ServiceClient;
import measurement.ServiceTarget;
import measurement.SgtmUploader;
import measurement.StatusUpdate;
import measurement.TaskSource;
import measurement.TemplateViewHolder;
import measurement.UploadBatch;
import measurement.UploadListener;
import measurement.UploadManager;
import measurement.UploadStatus;

import policies.DebugGraphLogPolicyFeature;
import policies.FileProducer;
import policies.SessionDataSerializer;
import policies.SessionGenerator;

import callbacks.Callback;
import callbacks.ResponseAdapter;

import modules.AppContextHolder;

import telemetry.MethodInvocation;
import telemetry.TelemetryData;
import telemetry.TelemetryOptions;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocket;

import billing.BillingConnection;
import billing.BillingStateListener;
import billing.PeriodicTask;
import billing.Product;
import billing.ProductBuilder;
import billing.SetupResult;
import billing.TaskRunnable;

import flow.ReadySignal;

import scope.ExecutionContext;

import blocking.BlockingExecutor;

import collection.MutableIntSet;
import collection.PendingMap;

import workspec.WorkSpec;

import cards.CardViewModel;
import checks.NullChecks;
import children.ChildList;
import collections.CollectionUtilsKt;
import collections.EmptyItems;
import corruption.CorruptionHandler;
import cursor.VCursor;
import descriptors.Encoder;
import descriptors.EncodingException;
import descriptors.ObjectEncoder;
import di.ProviderFactory;
import app.di.ScopedProvider;
import dispatch.MainDispatcherHolder;
import drawable.ArrowDrawable;
import encoding.StreamEncoder;
import entries.RuleEntry;
import errors.Failures;
import factory.RequestsFactory;
import functions.LoadCallback;
import inject.InstanceProvider;
import keys.PersistenceKey;
import libraries.TypedWrapper;
import logging.TelemetryClient;
import measure.Measure;
import messages.Message;
import modifier.ModifierNode;
import network.ResponseListener;
import app.billing.EventLogger;
import app.billing.PremiumBilling;
import app.billing.PurchaseQueryCoroutine;
import query.ProductQuery;
import rects.RectManager;
import referrer.PendingRequests;
import requests.ErrorListener;
import requests.RequestHandler;
import runnables.ServiceRunnable;
import scheduler.DefaultScheduler;
import semantics.IdCounter;
import semantics.SemanticsConfig;
import semantics.SemanticsProperties;
import solver.Measurer;
import toggle.ToggleDelegate;
import toggle.TwilightState;
import totals.TotalsStore;
import tracking.SessionTracker;
import tree.NodeApplier;
import vector.NodeVector;
import widgets.Widget;
import widgets.WidgetContainer;
import work.Constraints;
import work.ContentTriggers;
import work.Data;
import work.WorkRequest;

/**
 * Multi-purpose holder whose three slots are interpreted according to {@code kind}.
 */
public final class TaggedHolder
    implements ResponseListener,
        NodeApplier,
        c7_2,
        TaskSource,
        UploadListener,
        ProviderFactory,
        OnCompleteListener,
        BillingStateListener,
        ToggleDelegate {
  public static TaggedHolder secondary;
  public static TaggedHolder tertiary;
  public static TaggedHolder primary;

  // Internal storage
  public Object first;
  public Object second;
  public Object third;

  public final int kind;

  public TaggedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 9:
        this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
        this.third = new ArrayList();
        break;
      case 27:
        this.second = Collections.EMPTY_LIST;
        this.first = Collections.EMPTY_LIST;
        break;
      default:
        this.first = new TypedWrapper(1);
        this.second = new TypedWrapper(1);
        this.third = new TypedWrapper(1);
        break;
    }
  }

  public TaggedHolder(LayoutNode first) {
    this.kind = 2;
    this.first = first;
    this.second = new ArrayList();
    this.third = first;
  }

  public TaggedHolder(com.google.android.gms.internal.measurement.b_2 first) {
    this.kind = 9;
    this.first = first;
    this.second = first.clone();
    this.third = new ArrayList();
  }

  public TaggedHolder(Toolbar item) {
    this.kind = 20;
    this.first = item;
    this.second = item.getNavigationIcon();
    this.third = item.getNavigationContentDescription();
  }

  public TaggedHolder(AnimationHost owner) {
    this.kind = 25;
    this.third = owner;
    this.first = new VCursor(18, this);
  }

  public TaggedHolder(int type, boolean b) {
    this.kind = type;
  }

  public TaggedHolder(UploadManager manager, String appId, Object batch, int kind) {
    this.kind = kind;
    this.first = appId;
    this.second = batch;
    this.third = manager;
  }

  public TaggedHolder(Object item, Object onValueChange, Object onDismiss, int kind) {
    this.kind = kind;
    this.first = item;
    this.second = onValueChange;
    this.third = onDismiss;
  }

  public TaggedHolder(RequestsFactory first) {
    this.kind = 23;
    this.first = first;
    this.third = new PersistenceKey();
  }

  public TaggedHolder(Context context) {
    this.kind = 0;
    ScheduledExecutorService sse = Executors.newSingleThreadScheduledExecutor();
    this.second = sse;
    this.third = Executors.newSingleThreadExecutor();
    this.first = context;
    // Runs once a day.
    sse.scheduleAtFixedRate(new PeriodicTask(18, this), 0L, 86400L, TimeUnit.SECONDS);
  }

  public TaggedHolder(Context context, LocationManager locationManager) {
    this.kind = 21;
    this.third = new TwilightState();
    this.first = context;
    this.second = locationManager;
  }

  public TaggedHolder(Context context, TemplateViewHolder render) {
    this.kind = 12;
    this.third = new AtomicLong(-1L);
    TelemetryOptions options = new TelemetryOptions("measurement:api");
    this.second =
        new TelemetryClient(
            context,
            TelemetryClient.API,
            options,
            com.google.android.gms.common.api.e_2.b);
    this.first = render;
  }

  public TaggedHolder(Context context, PersistenceKey persistenceKey, CardViewModel basicCardViewModel, User tokenValidator, TokenCallbackHolder backoffPolicy, AppCheckTokenProvider executor, BlockingExecutor blockingExecutor) {
    this.kind = 28;
    this.first = context;
    this.second = persistenceKey;
    this.third = basicCardViewModel;
  }

  public TaggedHolder(List filters) {
    this.kind = 3;
    this.third = filters;
    this.first = new ArrayList(filters.size());
    this.second = new ArrayList(filters.size());
    for (int i = 0; i < filters.size(); i++) {
      ((ArrayList) this.first)
          .add(new Matcher((List) ((RuleEntry) filters.get(i)).ruleSet.items));
      ((ArrayList) this.second).add(((RuleEntry) filters.get(i)).rule.build());
    }
  }

  public TaggedHolder(z_2 lifecycleOwner) {
    this.kind = 4;
    this.first = new y_2(lifecycleOwner);
    this.second = new Handler(Looper.getMainLooper());
  }

  public TaggedHolder(WidgetContainer rootWidget) {
    this.kind = 6;
    this.first = new ArrayList();
    this.second = new Measure();
    this.third = rootWidget;
  }

  public TaggedHolder(String name) {
    this.kind = 10;
    l_2 h = new l_2();
    this.second = h;
    this.third = h;
    this.first = name;
  }

  public TaggedHolder(Class workerClass) {
    this.kind = 26;
    HashSet hashSet = new HashSet();
    this.third = hashSet;
    this.first = UUID.randomUUID();
    this.second = new WorkSpec(((UUID) this.first).toString(), workerClass.getName());
    hashSet.add(workerClass.getName());
    ((WorkSpec) this.second).inputMergerClassName = OverwritingInputMerger.class.getName();
  }

  public static final SharedPreferences getAppSetIdPreferences(Context context) {
    return context.getSharedPreferences("app_set_id_storage", 0);
  }

  public static final void storeLastUsedTime(Context context) {
    try {
      SharedPreferences appSetIdPreferences = getAppSetIdPreferences(context);
      long currentTime = System.currentTimeMillis();
      if (!appSetIdPreferences.edit().putLong("app_set_id_last_used_time", currentTime).commit()) {
        String packageName = String.valueOf(context.getPackageName());
        Log.e(
            "AppSet",
            packageName.length() != 0
                ? "Failed to store app set ID last used time for App ".concat(packageName)
                : new String("Failed to store app set ID last used time for App "));
        throw new TemplateFilter("Failed to store the app set ID last used time.");
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public static Method findPublicMethod(Class clazz, String methodName, Class[] args) {
    if (clazz != null) {
      try {
        if ((clazz.getModifiers() & 1) == 0) {
          return findPublicMethod(clazz.getSuperclass(), methodName, args);
        }
        Method method = clazz.getMethod(methodName, args);
        if ((method.getModifiers() & 1) != 0) {
          return method;
        }
      } catch (NoSuchMethodException exception) {
      }
    }
    return null;
  }

  public long getStartTime() {
    return ((AnimationHost) this.third).state.time;
  }

  public Object invokeMethod(SSLSocket obj, Object... args) {
    try {
      Method method = findMethod(obj.getClass());
      if (method != null) {
        try {
          return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
          AssertionError assertionError =
              new AssertionError("Unexpectedly could not call: " + method);
          assertionError.initCause(e);
          throw assertionError;
        }
      }
      throw new AssertionError(
          "Method " + ((String) this.second) + " not supported for object " + obj);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public void invokeVoidMethod(SSLSocket obj, Object... args) {
    try {
      Method method = findMethod(obj.getClass());
      if (method != null) {
        try {
          method.invoke(obj, args);
          return;
        } catch (IllegalAccessException e) {
          return;
        }
      }
    } catch (InvocationTargetException e2) {
      Throwable targetException = e2.getTargetException();
      if (targetException instanceof RuntimeException) {
        throw ((RuntimeException) targetException);
      }
      AssertionError assertionError = new AssertionError("Unexpected exception");
      assertionError.initCause(targetException);
      throw assertionError;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public Object invokeMethodUnwrapped(SSLSocket obj, Object... args) {
    try {
      try {
        // invokeMethod rethrows InvocationTargetException undeclared; this lets the catch compile.
        if (false) {
          throw (InvocationTargetException) null;
        }
        return invokeMethod(obj, args);
      } catch (InvocationTargetException e) {
        Throwable targetException = e.getTargetException();
        if (targetException instanceof RuntimeException) {
          throw ((RuntimeException) targetException);
        }
        AssertionError assertionError = new AssertionError("Unexpected exception");
        assertionError.initCause(targetException);
        throw assertionError;
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public boolean isAllEmpty() {
    return !(((NodeSet) ((TypedWrapper) this.first).delegate).isEmpty()
        && ((NodeSet) ((TypedWrapper) this.third).delegate).isEmpty()
        && ((NodeSet) ((TypedWrapper) this.second).delegate).isEmpty());
  }

  public boolean measureChild(int strategy, Widget widget, Measurer measurer) {
    Measure measure = (Measure) this.second;
    int[] behaviors = widget.listDimensionBehaviors;
    int[] defaults = widget.matchConstraintDefaults;
    measure.horizontalBehavior = behaviors[0];
    measure.verticalBehavior = behaviors[1];
    measure.horizontalDimension = widget.getWidth();
    measure.verticalDimension = widget.getHeight();
    measure.measuredNeedsSolverPass = false;
    measure.measureStrategy = strategy;
    boolean horizontalMatch = measure.horizontalBehavior == 3;
    boolean verticalMatch = measure.verticalBehavior == 3;
    boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
    boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f;
    if (horizontalRatio && defaults[0] == 4) {
      measure.horizontalBehavior = 1;
    }
    if (verticalRatio && defaults[1] == 4) {
      measure.verticalBehavior = 1;
    }
    measurer.measure(widget, measure);
    widget.setWidth(measure.measuredWidth);
    widget.setHeight(measure.measuredHeight);
    widget.hasBaseline = measure.measuredHasBaseline;
    widget.setBaselineDistance(measure.measuredBaseline);
    measure.measureStrategy = 0;
    return measure.measuredNeedsSolverPass;
  }

  public void notifyLayoutChanged() {
    Owner owner = ((LayoutNode) this.first).owner;
    if (owner != null) {
      ((OwnerView) owner).applyPendingChanges();
    }
  }

  public void scheduleObserver(androidx.lifecycle.p_2 event) {
    z0_2 pending = (z0_2) this.third;
    if (pending != null) {
      pending.run();
    }
    z0_2 dispatch = new z0_2((y_2) this.first, event);
    this.third = dispatch;
    ((Handler) this.second).postAtFrontOfQueue(dispatch);
  }

  public void setCallback(Callback callback) {
    ((AnimationHost) this.third).state.callback = callback;
  }

  public void setRequestHandler(RequestHandler requestHandler) {
    ((AnimationHost) this.third).state.requestHandler = requestHandler;
  }

  public void setErrorListener(ErrorListener errorListener) {
    ((AnimationHost) this.third).state.errorListener = errorListener;
  }

  public void setDuration(long time) {
    ((AnimationHost) this.third).state.time = time;
  }

  public void setWidgetDimensions(WidgetContainer widget, int horizontalStyle, int w, int h) {
    widget.getClass();
    int minWidth = widget.minWidth;
    int minHeight = widget.minHeight;
    widget.minWidth = 0;
    widget.minHeight = 0;
    widget.setWidth(w);
    widget.setHeight(h);
    if (minWidth < 0) {
      widget.minWidth = 0;
    } else {
      widget.minWidth = minWidth;
    }
    if (minHeight < 0) {
      widget.minHeight = 0;
    } else {
      widget.minHeight = minHeight;
    }
    WidgetContainer root = (WidgetContainer) this.third;
    root.optimizationLevel = horizontalStyle;
    root.layout();
  }

  public void collectBarrierWidgets(WidgetContainer graph) {
    ArrayList widgets = (ArrayList) this.first;
    widgets.clear();
    int size = graph.children.size();
    for (int i = 0; i < size; i++) {
      Widget widget = (Widget) graph.children.get(i);
      int[] behaviors = widget.listDimensionBehaviors;
      if (behaviors[0] == 3 || behaviors[1] == 3) {
        widgets.add(widget);
      }
    }
    graph.dependencyGraph.dirty = true;
  }

  public synchronized void reportMetric(int code, int data1, long data2, long data3) {
    ((TemplateViewHolder) this.first).clock.getClass();
    long elapsedRealtime = SystemClock.elapsedRealtime();
    AtomicLong atomicLong = (AtomicLong) this.third;
    // Reports at most once every 30 minutes.
    if (atomicLong.get() == -1 || elapsedRealtime - atomicLong.get() > 1800000) {
      ((TelemetryClient) this.second)
          .log(
              new TelemetryData(
                  Arrays.asList(
                      new MethodInvocation[] {
                        new MethodInvocation(36301, code, 0, data2, data3, null, null, 0, data1)
                      }),
                  0))
          .addOnFailureListener(new v2_2(this, elapsedRealtime, 6));
    }
  }

  @Override
  public void onNetworkResponse(
      String tag, int status, Throwable error, byte[] body, Map headers) {
    switch (this.kind) {
      case 13:
        {
          SgtmUploader uploader = (SgtmUploader) this.first;
          uploader.checkWorkerThread();
          QueuedUpload upload = (QueuedUpload) this.third;
          UploadStatus uploadStatus = UploadStatus.FAILURE;
          if ((status != 200 && status != 204 && status != 304) || error != null) {
            Logger logger = ((TemplateViewHolder) uploader.runtime).logger;
            TemplateViewHolder.checkComponent(logger);
            logger.warn.logThree(
                "[sgtm] Upload failed for row_id. response, exception", upload.rowId, status, error);
            if (Arrays.asList(((String) ConfigFlags.backoffCodes.get(null)).split(","))
                .contains(String.valueOf(status))) {
              uploadStatus = UploadStatus.BACKOFF;
            }
          } else {
            Logger logger = ((TemplateViewHolder) uploader.runtime).logger;
            TemplateViewHolder.checkComponent(logger);
            logger.verbose.logOne(upload.rowId, "[sgtm] Upload succeeded for row_id");
            uploadStatus = UploadStatus.SUCCESS;
          }
          AtomicReference statusReference = (AtomicReference) this.second;
          ServiceClient client = ((TemplateViewHolder) uploader.runtime).serviceClient();
          long rowId = upload.rowId;
          StatusUpdate update = new StatusUpdate(uploadStatus.code, rowId, upload.timestamp);
          client.assertOnWorker();
          client.assertInitialized();
          ServiceTarget target = client.resolveTarget(true);
          client.execute(new ServiceRunnable(client, target, update, 13));
          Logger logger = ((TemplateViewHolder) uploader.runtime).logger;
          TemplateViewHolder.checkComponent(logger);
          logger.verbose.logTwo(rowId, uploadStatus, "[sgtm] Updated status for row_id");
          synchronized (statusReference) {
            statusReference.set(uploadStatus);
            statusReference.notifyAll();
          }
          return;
        }
      case 14:
        ((UploadManager) this.third)
            .onUploadResponse(true, status, error, body, (String) this.first, (ArrayList) this.second);
        return;
      default:
        {
          long batchId = ((UploadBatch) this.second).id;
          UploadManager manager = (UploadManager) this.third;
          String appId = (String) this.first;
          manager.scheduler().checkOnWorkerThread();
          manager.checkReady();
          try {
            if (body == null) {
              body = new byte[0];
            }
            if ((status == 200 || status == 204) && error == null) {
              EventStore store = manager.store;
              UploadManager.requireInitialized(store);
              store.deleteQueueEntry(batchId);
              manager.logger().verbose.logTwo(
                  appId, status, "Successfully uploaded batch from upload queue. appId, status");
              NetworkMonitor networkMonitor = manager.networkMonitor;
              UploadManager.requireInitialized(networkMonitor);
              if (networkMonitor.isNetworkConnected()) {
                EventStore pendingStore = manager.store;
                UploadManager.requireInitialized(pendingStore);
                if (pendingStore.hasQueuedBundles(appId)) {
                  manager.uploadForApp(appId);
                  return;
                }
              }
            } else {
              String response = new String(body, StandardCharsets.UTF_8);
              String excerpt = response.substring(0, Math.min(32, response.length()));
              manager.logger().error.logThree(
                  "Network upload failed. Will retry later. appId, status, error",
                  appId,
                  status,
                  error == null ? excerpt : error);
              EventStore store = manager.store;
              UploadManager.requireInitialized(store);
              store.incrementRetryCount(batchId);
            }
            manager.scheduleNextUpload();
          } finally {
            manager.uploading = false;
            manager.finishUpload();
          }
          return;
        }
    }
  }

  @Override
  public void dispatchUpdate(int index, Object obj) {
    ((LayoutNode) this.third).insertAt(index, (LayoutNode) obj);
  }

  @Override
  public void push(Object obj) {
    ((ArrayList) this.second).add(this.third);
    this.third = obj;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    switch (this.kind) {
      case 9:
        com.google.android.gms.internal.measurement.b_2 copy =
            ((com.google.android.gms.internal.measurement.b_2) this.first).clone();
        TaggedHolder holder = new TaggedHolder(copy);
        Iterator it = ((ArrayList) this.third).iterator();
        while (it.hasNext()) {
          ((ArrayList) holder.third)
              .add(((com.google.android.gms.internal.measurement.b_2) it.next()).clone());
        }
        return holder;
      default:
        return super.clone();
    }
  }

  @Override
  public Task runAsync() {
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    ((ExecutorService) this.third)
        .execute(new TaskRunnable(this, 14, taskCompletionSource));
    return taskCompletionSource.getTask();
  }

  @Override
  public void reuse() {
    LayoutNode node = (LayoutNode) this.third;
    NodeChain nodes = node.nodes;
    if (!node.isAttached()) {
      Failures.illegalState("onReuse is only expected on attached node");
    }
    node.deactivated = false;
    if (node.ignoreReset) {
      node.ignoreReset = false;
    } else {
      ModifierNode tail = (TailNode) node.nodes.tail;
      for (ModifierNode current = tail; current != null; current = current.parent) {
        if (current.attached) {
          current.resetState();
        }
      }
      for (ModifierNode current = tail; current != null; current = current.parent) {
        if (current.attached) {
          current.markReused();
        }
      }
      for (; tail != null; tail = tail.parent) {
        if (tail.attached) {
          tail.onReused();
        }
      }
    }
    int oldId = node.semanticsId;
    Owner owner = node.owner;
    if (owner != null) {
      RectManager rectManager = ((OwnerView) owner).getRectManager();
      if (rectManager != null) {
        rectManager.remove(node);
      }
    }
    node.semanticsId = IdCounter.next.addAndGet(1);
    Owner idOwner = node.owner;
    if (idOwner != null) {
      OwnerView view = (OwnerView) idOwner;
      view.getLayoutNodes().remove(oldId);
      view.getLayoutNodes().set(node.semanticsId, node);
    }
    for (ModifierNode current = (ModifierNode) nodes.head; current != null; current = current.child) {
      current.refreshCoordinator();
    }
    nodes.syncCoordinators();
    if (nodes.has(8)) {
      node.invalidateSemantics();
    }
    LayoutNode.requestRemeasure(node);
    Owner autofillOwner = node.owner;
    if (autofillOwner != null) {
      OwnerView view = (OwnerView) autofillOwner;
      if (OwnerView.isAutofillEnabled()) {
        AutofillCoordinator coordinator = view.autofillCoordinator;
        if (coordinator != null) {
          OwnerView coordinatorView = coordinator.view;
          AutofillPlatform platform = coordinator.platform;
          MutableIntSet visibleNodes = coordinator.visibleNodes;
          if (visibleNodes.contains(oldId)) {
            platform.notifyVisibilityChanged(coordinatorView, oldId, false);
          }
          SemanticsConfig config = node.getSemanticsConfig();
          if (config != null && config.properties.contains(SemanticsProperties.autofillProperty)) {
            visibleNodes.add(node.semanticsId);
            platform.notifyVisibilityChanged(coordinatorView, node.semanticsId, true);
          }
        }
      }
    }
    Owner layoutOwner = node.owner;
    if (layoutOwner != null) {
      RectManager rectManager = ((OwnerView) layoutOwner).getRectManager();
      if (rectManager != null) {
        rectManager.onLayoutChanged(node, true);
      }
    }
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public void onMove(int from, int to, int count) {
    LayoutNode node = (LayoutNode) this.third;
    ChildList children = node.children;
    if (from != to) {
      for (int i = 0; i < count; i++) {
        int fromIndex = from > to ? from + i : from;
        int toIndex = from > to ? to + i : (to + count) - 2;
        NodeVector items = (NodeVector) children.items;
        ChangeListener listener = (ChangeListener) children.listener;
        Object moved = items.removeAt(fromIndex);
        listener.onChanged();
        LayoutNode movedNode = (LayoutNode) moved;
        ((NodeVector) children.items).insert(toIndex, movedNode);
        listener.onChanged();
      }
      node.invalidateZOrder();
      node.invalidateMeasurements();
      node.invalidateLayer();
    }
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 16:
        Context appContext = (Context) ((AppContextHolder) this.first).context;
        ExecutionContext dispatcher = (ExecutionContext) ((InstanceProvider) this.second).get();
        SessionDataSerializer serializer = (SessionDataSerializer) ((ScopedProvider) this.third).get();
        NullChecks.requireParam(appContext, "appContext");
        NullChecks.requireParam(dispatcher, "blockingDispatcher");
        NullChecks.requireParam(serializer, "sessionDataSerializer");
        return DebugGraphLogPolicyFeature.create(serializer, new CorruptionHandler(6, new b1_2(5, serializer)), CoroutineBuilders.scopeOf(dispatcher), new FileProducer(appContext, 1));
      default:
        ExecutionContext websiteHolder = (ExecutionContext) ((InstanceProvider) this.first).get();
        SessionGenerator domainsHolder = (SessionGenerator) ((InstanceProvider) this.second).get();
        TotalsStore totalHolder = (TotalsStore) ((ScopedProvider) this.third).get();
        return new SessionTracker(websiteHolder, domainsHolder, totalHolder);
    }
  }

  @Override
  public void onRemoved(int start, int count) {
    LayoutNode node = (LayoutNode) this.third;
    ChildList children = node.children;
    if (count < 0) {
      Failures.illegalState("count (" + count + ") must be greater than 0");
    }
    for (int i = (count + start) - 1; i >= start; i--) {
      node.onChildRemoved((LayoutNode) ((NodeVector) children.items).content[i]);
      Object removed = ((NodeVector) children.items).removeAt(i);
      ((ChangeListener) children.listener).onChanged();
      LayoutNode removedNode = (LayoutNode) removed;
    }
  }

  @Override
  public void pop() {
    ArrayList stack = (ArrayList) this.second;
    this.third = stack.remove(stack.size() - 1);
  }

  @Override
  public Context getContext2() {
    return ((Toolbar) this.first).getContext();
  }

  @Override
  public void onItemAdded(int index, Object obj) {
    LayoutNode node = (LayoutNode) obj;
  }

  @Override
  public void setNavigationIcon2(ArrowDrawable drawable, int contentDescription) {
    ((Toolbar) this.first).setNavigationIcon(drawable);
    setNavigationContentDescription(contentDescription);
  }

  @Override
  public Object getValue() {
    return this.third;
  }

  @Override
  public Drawable getNavigationIcon() {
    return (Drawable) this.second;
  }

  @Override
  public void onComplete(Task task) {
    PendingRequests pendingRequests = (PendingRequests) this.first;
    String key = (String) this.second;
    Future future = (ScheduledFuture) this.third;
    synchronized ((PendingMap) pendingRequests.requests) {
      ((PendingMap) pendingRequests.requests).remove(key);
    }
    future.cancel(false);
  }

  @Override
  public void setNavigationContentDescription(int resId) {
    Toolbar toolbar = (Toolbar) this.first;
    if (resId != 0) {
      toolbar.setNavigationContentDescription(resId);
    } else {
      toolbar.setNavigationContentDescription((CharSequence) this.third);
    }
  }

  @Override
  public void onBillingDisconnected() {
    PremiumBilling.shuttingDown = false;
    EventLogger.logEvent("event_BillingServiceDisconnected");
    int retries = PremiumBilling.unusedCounter;
    if (retries < 3) {
      EventLogger.logEvent("event_BillingRetrying_" + (PremiumBilling.unusedCounter = retries + 1));
      DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
      CoroutineBuilders.launch(
          CoroutineBuilders.scopeOf(MainDispatcherHolder.dispatcher),
          null,
          new PurchaseQueryCoroutine(2, null, 1),
          3);
      return;
    }
    PremiumBilling.billingUnavailable = true;
    EventLogger.logEvent("event_BillingRetryLimitReached");
  }

  @Override
  public void onBillingSetupFinished(SetupResult billingResult) {
    Context context = (Context) this.first;
    NullChecks.requireParam(billingResult, "billingResult");
    PremiumBilling premiumBilling = PremiumBilling.instance;
    int responseCode = billingResult.responseCode;
    if (responseCode == 0) {
      PremiumBilling.shuttingDown = true;
      int i = 0;
      PremiumBilling.unusedCounter = 0;
      PremiumBilling premiumBilling2 = PremiumBilling.instance;
      PremiumBilling.queryPurchases(context, (LoadCallback) this.second, (LoadCallback) this.third);
      Iterable productIds = CollectionUtilsKt.listOf("premium_version");
      VCursor params = new VCursor('\u0000', 21);
      ArrayList products = new ArrayList(CollectionUtilsKt.sizeOrDefault(productIds, 10));
      for (String productId : (Iterable<String>) productIds) {
        ProductBuilder productBuilder = new ProductBuilder();
        productBuilder.productId = productId;
        if (productId == null) {
          throw new IllegalArgumentException("Product id must be provided.");
        }
        products.add(new Product(productBuilder));
      }
      if (products.isEmpty()) {
        throw new IllegalArgumentException("Product list cannot be empty.");
      }
      HashSet productTypes = new HashSet();
      int size = products.size();
      while (i < size) {
        Object obj = products.get(i);
        i++;
        ((Product) obj).getClass();
        productTypes.add("inapp");
      }
      if (productTypes.size() > 1) {
        throw new IllegalArgumentException("All products should be of the same product type.");
      }
      if ((params.delegate = r_2.o(products)) == null) {
        throw new IllegalArgumentException("Product list must be set to a non empty list.");
      }
      ProductQuery query = new ProductQuery(params);
      BillingConnection billingClient = PremiumBilling.billingClient;
      if (billingClient == null) {
        PremiumBilling.handleBillingError(context, 6);
        ReadySignal readySignal = PremiumBilling.readySignal;
        readySignal.getClass();
        readySignal.emit(null, EmptyItems.instance);
      } else {
        billingClient.queryProductDetails(query, new ResponseAdapter(13));
      }
      EventLogger.logEvent("event_BillingSetupFinished");
    } else {
      EventLogger.logEvent("event_BillingInitError_" + responseCode);
    }
  }

  public void insertIntoBucket(LayoutNode child, InvalidationType pointerEvent) {
    TypedWrapper wrapper = (TypedWrapper) this.first;
    TypedWrapper wrapper2 = (TypedWrapper) this.second;
    TypedWrapper wrapper3 = (TypedWrapper) this.third;
    switch (pointerEvent.ordinal()) {
      case 0:
        wrapper.addNode(child);
        wrapper3.addNode(child);
        return;
      case 1:
        wrapper2.addNode(child);
        wrapper3.addNode(child);
        return;
      case 2:
        if (child.lookaheadRoot != null) {
          wrapper3.addNode(child);
          return;
        } else {
          wrapper.addNode(child);
          return;
        }
      case 3:
        if (child.lookaheadRoot != null) {
          wrapper3.addNode(child);
          return;
        } else {
          wrapper2.addNode(child);
          return;
        }
      default:
        throw new oc_2();
    }
  }

  public WorkRequest createRequest() {
    UUID oldId = (UUID) this.first;
    WorkSpec oldWorkSpec = (WorkSpec) this.second;
    HashSet oldTags = (HashSet) this.third;
    WorkRequest builder = new WorkRequest();
    builder.id = oldId;
    builder.workSpec = oldWorkSpec;
    builder.tags = oldTags;
    Constraints constraints = oldWorkSpec.constraints;
    boolean hasUnsupportedConstraint =
        constraints.contentTriggers.triggers.size() > 0
            || constraints.requiresBatteryNotLow
            || constraints.requiresCharging
            || constraints.requiresDeviceIdle;
    if (((WorkSpec) this.second).expedited && hasUnsupportedConstraint) {
      throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
    }
    this.first = UUID.randomUUID();
    WorkSpec source = (WorkSpec) this.second;
    WorkSpec newWorkSpec = new WorkSpec();
    newWorkSpec.state = 1;
    newWorkSpec.output = newWorkSpec.input = Data.EMPTY;
    newWorkSpec.constraints = Constraints.NONE;
    newWorkSpec.backoffPolicy = 1;
    newWorkSpec.backoffDelayDuration = 30000L;
    newWorkSpec.scheduleRequestedAt = -1L;
    newWorkSpec.outOfQuotaPolicy = 1;
    newWorkSpec.id = source.id;
    newWorkSpec.workerClassName = source.workerClassName;
    newWorkSpec.state = source.state;
    newWorkSpec.inputMergerClassName = source.inputMergerClassName;
    Data input = source.input;
    newWorkSpec.input = new Data(input);
    Data output = source.output;
    newWorkSpec.output = new Data(output);
    newWorkSpec.initialDelay = source.initialDelay;
    newWorkSpec.intervalDuration = source.intervalDuration;
    newWorkSpec.flexDuration = source.flexDuration;
    Constraints sourceConstraints = source.constraints;
    Constraints constraintsCopy = new Constraints(0);
    constraintsCopy.networkType = 1;
    constraintsCopy.triggerContentUpdateDelay = -1L;
    constraintsCopy.triggerMaxContentDelay = -1L;
    constraintsCopy.contentTriggers = new ContentTriggers();
    constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
    constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
    constraintsCopy.networkType = sourceConstraints.networkType;
    constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
    constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
    constraintsCopy.contentTriggers = sourceConstraints.contentTriggers;
    newWorkSpec.constraints = constraintsCopy;
    newWorkSpec.runAttemptCount = source.runAttemptCount;
    newWorkSpec.backoffPolicy = source.backoffPolicy;
    newWorkSpec.backoffDelayDuration = source.backoffDelayDuration;
    newWorkSpec.lastEnqueueTime = source.lastEnqueueTime;
    newWorkSpec.minimumRetentionDuration = source.minimumRetentionDuration;
    newWorkSpec.scheduleRequestedAt = source.scheduleRequestedAt;
    newWorkSpec.expedited = source.expedited;
    newWorkSpec.outOfQuotaPolicy = source.outOfQuotaPolicy;
    this.second = newWorkSpec;
    newWorkSpec.id = ((UUID) this.first).toString();
    return builder;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 10:
        StringBuilder sb = new StringBuilder(32);
        sb.append((String) this.first);
        sb.append('{');
        l_2 node = ((l_2) this.second).b;
        String separator = "";
        while (node != null) {
          Object value = node.a;
          sb.append(separator);
          separator = ", ";
          if (value == null || !value.getClass().isArray()) {
            sb.append(value);
          } else {
            String text = Arrays.deepToString(new Object[]{value});
            sb.append(text, 1, text.length() - 1);
          }
          node = node.b;
        }
        sb.append('}');
        return sb.toString();
      default:
        return super.toString();
    }
  }

  public void clearChildren() {
    ((ArrayList) this.second).clear();
    this.third = this.first;
    LayoutNode node = (LayoutNode) this.first;
    ChildList children = node.children;
    NodeVector items = (NodeVector) children.items;
    for (int i = items.size - 1; -1 < i; i--) {
      node.onChildRemoved((LayoutNode) items.content[i]);
    }
    items.clear();
    ((ChangeListener) children.listener).onChanged();
  }

  public void encodeMessage(Message msg, ByteArrayOutputStream stream)
      throws IOException {
    HashMap encoders;
    StreamEncoder se = new StreamEncoder(
        stream,
        encoders = (HashMap) this.first,
        (HashMap) this.second,
        (ObjectEncoder) this.third);
    Encoder encoder = (ObjectEncoder) encoders.get(Message.class);
    if (encoder != null) {
      encoder.encode(msg, se);
      return;
    }
    throw new EncodingException("No encoder for " + String.valueOf(Message.class));
  }

  // Lazily creates the pending request registry.
  public void ensureInitialized() {
    synchronized (this) {
      if ((PendingRequests) this.second == null) {
        this.second = (PendingRequests) ((RequestsFactory) this.first).apply((PersistenceKey) this.third);
      }
    }
  }

  public Callback getConfig() {
    return ((AnimationHost) this.third).state.callback;
  }

  public Method findMethod(Class sslSocketClass) {
    Method publicMethod = findPublicMethod(sslSocketClass, (String) this.second, (Class[]) this.third);
    return (publicMethod == null || ((Class) this.first) == null || ((Class) this.first).isAssignableFrom(publicMethod.getReturnType())) ? publicMethod : null;
  }

  @Override
  public Object zzb() {
    com.google.android.gms.internal.consent_sdk.a_2 consentInfo =
        (com.google.android.gms.internal.consent_sdk.a_2) ((b7_2) this.first).zzb();
    Application application = (Application) ((y5_2) this.second).b;
    e0_2 handler = f0_2.b;
    com.google.android.gms.internal.consent_sdk.h0_2.c(handler);
    com.google.android.gms.internal.consent_sdk.z_2 loader =
        (com.google.android.gms.internal.consent_sdk.z_2) ((b7_2) this.third).zzb();
    return new com.google.android.gms.internal.consent_sdk.a0_2(application, handler, loader, false);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
