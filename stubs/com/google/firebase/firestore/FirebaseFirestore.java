// Replacement for the Firestore client (a cloud document store that can't be had here): an
// in-memory document store shared by the whole process. Every call answers with a gms Task that
// completes on the main looper.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /**
     * The stored documents, keyed by the path of their collection (such as "Message" or
     * "users/uid/habits"), then by document id in id order.
     */
    static final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /**
     * Copies document data the way the store keeps it: whole numbers as Long, decimals as Double,
     * with nested maps and lists copied too.
     */
    static Map<String, Object> copy(Map<?, ?> data) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            copy.put((String) entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            return copy((Map<?, ?>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        return value;
    }
}
