// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served): only keeps
// the installed provider factory.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckProviderFactory providerFactory;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }

    public AppCheckProviderFactory getProviderFactory() {
        return providerFactory;
    }
}
