// Stand-in for Firestore's ListenerRegistration (Firestore is not served): only the member
// androidx.lifecycle.b1_2 calls (the services Firestore stand-in may hold more).
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
