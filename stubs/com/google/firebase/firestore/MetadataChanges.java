// Stand-in for Cloud Firestore's MetadataChanges (firebase-firestore, not served).
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
