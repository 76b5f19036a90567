// Stand-in for Cloud Firestore's FieldValue sentinels (firebase-firestore, not served): the store
// resolves them when it writes the field.
package com.google.firebase.firestore;

public abstract class FieldValue {
    abstract Object resolve(Object oldValue);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                return System.currentTimeMillis();
            }
        };
    }

    public static FieldValue increment(final long by) {
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                return (oldValue instanceof Number ? ((Number) oldValue).longValue() : 0L) + by;
            }
        };
    }

    public static FieldValue delete() {
        return new FieldValue() {
            @Override
            Object resolve(Object oldValue) {
                return null;
            }
        };
    }
}
