package com.misarel.shoppinglist;

import android.app.Application;
import android.content.SharedPreferences;

import async.CoroutineBuilders;
import async.DispatcherProvider;

import app.billing.BackgroundJob;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.FirebaseAppCheckKt;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import crashlytics.CrashlyticsHolder;

import datacollection.BarcodeListAdapter;

import dispatch.DispatcherHolder;
import dispatch.DispatcherHolder2;

import firebase.AppInitializer;
import firebase.FirebaseHolder;

import java.lang.ref.WeakReference;

import app.language.CurrencyManager;

import reporting.TemplateSearchAdapter;

/**
 * Process-wide application object. Android runs onCreate once per process, before any activity,
 * service or receiver is created.
 */
public final class BaseApplication extends Application {

    public static WeakReference<com.misarel.shoppinglist.ui.activities.MainActivity> instanceRef;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        // Turn crash report collection on and persist the choice
        TemplateSearchAdapter core = CrashlyticsHolder.get().core;
        Boolean enabled = Boolean.TRUE;
        BarcodeListAdapter settings = core.collectionSettings;
        // The settings object is the lock, so the override fields, the stored flag and the task
        // state change together as one step.
        synchronized (settings) {
            settings.usingDefault = false;
            settings.enabledOverride = enabled;
            SharedPreferences.Editor editor = ((SharedPreferences) settings.preferences).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so onCreate does not wait on storage.
            editor.apply();
            // Keeps taskCompleted matching enabledTask. A TaskCompletionSource can complete only
            // once, so a completed one is replaced with a new pending source instead of being
            // reset.
            synchronized (settings.taskLock) {
                if (settings.isEnabled()) {
                    if (!settings.taskCompleted) {
                        ((TaskCompletionSource) settings.enabledTask).trySetResult(null);
                        settings.taskCompleted = true;
                    }
                } else if (settings.taskCompleted) {
                    settings.enabledTask = new TaskCompletionSource<>();
                    settings.taskCompleted = false;
                }
            }
        }
        DispatcherHolder2 defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders.launch(CoroutineBuilders.createScope(DispatcherHolder.dispatcher), null,
                new BackgroundJob(this, null, 0), 3);
        CurrencyManager.init(this, null);
        final FirebaseAppCheck firebaseAppCheck = FirebaseAppCheckKt.getAppCheck(FirebaseHolder.INSTANCE);
        final PlayIntegrityAppCheckProviderFactory playIntegrityAppCheckProviderFactory = PlayIntegrityAppCheckProviderFactory.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                playIntegrityAppCheckProviderFactory);
    }
}
