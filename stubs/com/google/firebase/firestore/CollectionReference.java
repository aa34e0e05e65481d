// Replacement for Firestore's CollectionReference: a collection of the in-memory store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * documentId is used as given, with no check, while the Firestore client throws on a null id.
     */
    public DocumentReference document(String documentId) {
        return new DocumentReference(path, documentId);
    }

    /**
     * All documents of the collection, in id order; none when nothing was written to it.
     */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            Map<String, Map<String, Object>> stored = FirebaseFirestore.collections.get(path);
            if (stored != null) {
                for (Map.Entry<String, Map<String, Object>> entry : stored.entrySet()) {
                    documents.add(new QueryDocumentSnapshot(entry.getKey(), FirebaseFirestore.copy(entry.getValue())));
                }
            }
            source.setResult(new QuerySnapshot(documents));
        });
        return source.getTask();
    }
}
