// Stand-in for Cloud Firestore's WriteBatch (firebase-firestore, not served): the writes are kept
// and applied together on commit; an update of a missing document fails the whole batch.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        writes.add(new Object[]{"set", ref.path, DocumentReference.asMap(data)});
        return this;
    }

    public WriteBatch update(DocumentReference ref, Map<String, Object> data) {
        writes.add(new Object[]{"update", ref.path, data});
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(new Object[]{"delete", ref.path, null});
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> commit() {
        List<String> paths = new ArrayList<>();
        synchronized (firestore) {
            for (Object[] w : writes) {
                if ("update".equals(w[0]) && !firestore.exists((String) w[1])) {
                    return Tasks.forException(new FirebaseFirestoreException("No document to update: " + w[1],
                            FirebaseFirestoreException.Code.NOT_FOUND));
                }
            }
            for (Object[] w : writes) {
                String path = (String) w[1];
                if ("delete".equals(w[0])) {
                    firestore.remove(path);
                } else {
                    firestore.write(path, (Map<String, Object>) w[2], "update".equals(w[0]));
                }
                paths.add(path);
            }
        }
        firestore.changed(paths);
        // Already complete, where the library's task completes asynchronously.
        return Tasks.forResult(null);
    }
}
