// Stand-in for Firebase Cloud Functions (com.google.firebase:firebase-functions, not served). The
// callables the app uses are answered in-process by LocalCallables, which works its answer out of
// the data sent.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
