// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executor;

public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    public DocumentReference document() {
        // Ids here are 32 hex characters; the library's auto-ids are 20 alphanumeric characters.
        return document(UUID.randomUUID().toString().replace("-", ""));
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(firestore.children(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // Runs events on the calling thread here, while the library delivers them on the main
        // thread.
        return addSnapshotListener(Runnable::run, MetadataChanges.EXCLUDE, listener);
    }

    /** The listener gets the current documents at once and again after each write here. */
    public ListenerRegistration addSnapshotListener(Executor executor, MetadataChanges metadataChanges,
                                                    EventListener<QuerySnapshot> listener) {
        // metadataChanges is ignored; the library can also report metadata-only changes.
        Registration registration = new Registration(this, executor, listener);
        synchronized (firestore) {
            firestore.listeners.add(registration);
        }
        registration.fire();
        return registration;
    }

    static final class Registration implements ListenerRegistration {
        final CollectionReference collection;
        final Executor executor;
        final EventListener<QuerySnapshot> listener;
        volatile boolean removed;

        Registration(CollectionReference collection, Executor executor, EventListener<QuerySnapshot> listener) {
            this.collection = collection;
            this.executor = executor;
            this.listener = listener;
        }

        void fire() {
            final QuerySnapshot snapshot = new QuerySnapshot(collection.firestore.children(collection.path));
            executor.execute(() -> {
                if (!removed) {
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (collection.firestore) {
                collection.firestore.listeners.remove(this);
            }
        }
    }
}
