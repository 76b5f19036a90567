/*
 * Sets up app-wide services each time the process starts, in a fixed order: Firebase, crash report
 * collection, a background job on the IO dispatcher, a CurrencyManager call, and last App Check
 * with the Play Integrity provider. It also declares a static weak slot for the main activity,
 * which other code can fill.
 */
package com.misarel.shoppinglist;

import android.app.Activity;
import android.app.Application;

import app.billing.BackgroundJob;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.FirebaseAppCheckKt;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

import app.language.CurrencyManager;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class BaseApplication extends Application {

    /**
     * Weak, so holding the activity here does not keep it alive once it is destroyed. Readers must
     * handle both a null field and a cleared reference.
     */
    public static WeakReference<com.misarel.shoppinglist.ui.activities.MainActivity> instanceRef;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Without google-services resources (as under Robolectric) this returns null and the
        // stand-ins below run without a FirebaseApp.
        FirebaseApp.initializeApp(this);
        // Turn crash report collection on
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Runs in a new scope that no lifecycle cancels. Because launch returns at once, onCreate
        // does not wait for the job to finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BackgroundJob(this, null, 0));
        CurrencyManager.whenLoaded(this, null);
        // Comes after initializeApp because App Check is fetched for the default Firebase app.
        final FirebaseAppCheck firebaseAppCheck = FirebaseAppCheckKt.getAppCheck(Firebase.INSTANCE);
        final PlayIntegrityAppCheckProviderFactory playIntegrityAppCheckProviderFactory = PlayIntegrityAppCheckProviderFactory.getInstance();
        firebaseAppCheck.installAppCheckProviderFactory(
                playIntegrityAppCheckProviderFactory);
    }
}
