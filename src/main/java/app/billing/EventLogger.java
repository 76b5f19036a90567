package app.billing;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger {
    public static FirebaseAnalytics analytics;

    /**
     * Events go out with an empty bundle. Before analytics is set, the event is dropped and passed
     * to Crashlytics twice, once as a message and once as an exception.
     */
    public static void logEvent(String event) {
        logEvent(event, new Bundle());
    }

    /** Same as logEvent(event), with the event's parameters. */
    public static void logEvent(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle);
            return;
        }
        String message = "Firebase Analytics not initialized: Event '" + event + "' not logged";
        FirebaseCrashlytics.getInstance().log(message);
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
    }
}
