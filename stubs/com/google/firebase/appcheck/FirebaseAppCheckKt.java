// Stand-in for Firebase App Check's Kotlin extension (firebase-appcheck, not served), as Java sees
// it: FirebaseAppCheckKt.getAppCheck(Firebase.INSTANCE).
package com.google.firebase.appcheck;

import com.google.firebase.Firebase;

public final class FirebaseAppCheckKt {
    private FirebaseAppCheckKt() {
    }

    public static FirebaseAppCheck getAppCheck(Firebase firebase) {
        return FirebaseAppCheck.getInstance();
    }
}
