// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): an in-memory
// document tree keyed by path, with only the members the app calls.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("a/b", "a/b/items/c") to its fields, in insertion order. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final List<CollectionReference.Registration> listeners = new ArrayList<>();

    /**
     * Needs no initialised FirebaseApp, unlike the library, which throws IllegalStateException
     * without one.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Resolves FieldValue sentinels against the stored fields and writes the document. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(path);
        Map<String, Object> fields = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).resolve(old == null ? null : old.get(e.getKey()));
            }
            // Keys are stored as given, so unlike the library's update, a dotted key is not split
            // into a nested field path.
            fields.put(e.getKey(), value);
        }
        documents.put(path, fields);
    }

    synchronized boolean exists(String path) {
        return documents.containsKey(path);
    }

    synchronized void remove(String path) {
        documents.remove(path);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /** The documents directly under a collection path. */
    synchronized List<DocumentSnapshot> children(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                result.add(new DocumentSnapshot(key, new LinkedHashMap<>(e.getValue())));
            }
        }
        return result;
    }

    /** Tells the listeners of the collection holding each written document. */
    void changed(List<String> paths) {
        List<CollectionReference.Registration> toNotify = new ArrayList<>();
        synchronized (this) {
            for (CollectionReference.Registration r : listeners) {
                for (String p : paths) {
                    if (p.startsWith(r.collection.path + "/") && p.indexOf('/', r.collection.path.length() + 1) < 0) {
                        toNotify.add(r);
                        break;
                    }
                }
            }
        }
        for (CollectionReference.Registration r : toNotify) {
            r.fire();
        }
    }
}
