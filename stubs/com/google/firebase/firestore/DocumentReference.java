// Replacement for Firestore's DocumentReference: one document of the in-memory store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.TreeMap;

public class DocumentReference {
    private final String collectionPath;
    private final String id;

    DocumentReference(String collectionPath, String id) {
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collectionPath + "/" + id + "/" + name);
    }

    /**
     * The snapshot of a document never written has exists() false.
     */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Map<String, Object>> stored = FirebaseFirestore.collections.get(collectionPath);
            Map<String, Object> data = stored == null ? null : stored.get(id);
            source.setResult(new DocumentSnapshot(id, data == null ? null : FirebaseFirestore.copy(data)));
        });
        return source.getTask();
    }

    /**
     * Replaces the whole document with a copy of data taken now, so later changes to the map are
     * not stored. Whole numbers read back as Long.
     */
    public Task<Void> set(Map<String, Object> data) {
        Map<String, Object> copy = FirebaseFirestore.copy(data);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseFirestore.collections.computeIfAbsent(collectionPath, path -> new TreeMap<>()).put(id, copy);
            source.setResult(null);
        });
        return source.getTask();
    }
}
