package app.billing;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventLogger {
    public static FirebaseAnalytics analytics;

    /**
     * Events go out with an empty bundle. Before analytics is set, the event is dropped and passed
     * to lc.b_2 twice, once as a message and once as an exception.
     */
    public static void logEvent(String event) {
        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter(event, "event");
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.c(bundle, null, event, false);
            return;
        }
        String message = sb.a_2.i("Firebase Analytics not initialized: Event '", event, "' not logged");
        lc.b_2.a().b(message);
        lc.b_2.a().c(new Exception(message));
    }
}
