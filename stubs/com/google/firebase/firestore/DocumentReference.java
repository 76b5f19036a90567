// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore, not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * Completes at once from memory instead of reading a server.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(path, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        firestore.write(path, asMap(data), false);
        firestore.changed(Collections.singletonList(path));
        return Tasks.forResult(null);
    }

    /** Fails, as the real store does, when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        return update(data);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!firestore.exists(path)) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        firestore.write(path, data, true);
        firestore.changed(Collections.singletonList(path));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.remove(path);
        firestore.changed(Collections.singletonList(path));
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object data) {
        if (data instanceof Map) {
            return (Map<String, Object>) data;
        }
        // Unlike the library, which also maps plain objects to fields, a non-map throws here.
        throw new IllegalArgumentException("Only maps are stored by this stand-in");
    }
}
