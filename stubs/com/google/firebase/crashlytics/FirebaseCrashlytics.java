// Stand-in for Firebase Crashlytics (not served): a plain stand-in that reports nothing. Only the
// members androidx.lifecycle.b1_2 calls (the services stand-in may hold more).
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
