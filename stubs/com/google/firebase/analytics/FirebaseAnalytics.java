// Stand-in for Firebase Analytics (not served): a plain stand-in that records nothing. Only the
// members androidx.lifecycle.b1_2 calls (the services stand-in may hold more).
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {
    public void logEvent(String name, Bundle params) {
    }
}
