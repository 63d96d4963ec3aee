/*
 * Stand-in for the cloud database: a query on one collection. Its documents come from the JSON data
 * file that the system property firestore.data names: one object of collection name -> array of
 * documents, each an object of fields. The file is read at each query, so an edit shows on the next.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Query {

    /** The only direction the app asks for: highest first. */
    public enum Direction { DESCENDING }

    public final String collection;
    /** The field the documents are ordered by, highest first; null keeps the file's order. */
    public final String orderField;

    public Query(String collection, String orderField) {
        this.collection = collection;
        this.orderField = orderField;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(collection, field);
    }

    /**
     * Calls the listener on the main thread with the current snapshot or the error, then again each
     * time the data file changes (looked at each second), until the registration is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable check = new Runnable() {
            long seen = Long.MIN_VALUE;

            @Override
            public void run() {
                handler.postDelayed(this, 1000);
                long modified = new File(String.valueOf(System.getProperty("firestore.data"))).lastModified();
                if (modified == seen) {
                    return;
                }
                seen = modified;
                QuerySnapshot snapshot;
                try {
                    snapshot = read();
                } catch (FirebaseFirestoreException error) {
                    listener.onEvent(null, error);
                    return;
                }
                listener.onEvent(snapshot, null);
            }
        };
        handler.post(check);
        return () -> handler.removeCallbacks(check);
    }

    /** Gets the documents: a task that has them, or that failed with the reason. */
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            source.setResult(read());
        } catch (FirebaseFirestoreException error) {
            source.setException(error);
        }
        return source.getTask();
    }

    public QuerySnapshot read() throws FirebaseFirestoreException {
        String path = System.getProperty("firestore.data");
        if (path == null) {
            throw new FirebaseFirestoreException("No data file: set the system property firestore.data", null);
        }
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            JSONArray array = data.optJSONArray(collection);
            for (int i = 0; array != null && i < array.length(); i++) {
                documents.add(new QueryDocumentSnapshot(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            throw new FirebaseFirestoreException("Cannot read the data file " + path + ": " + e, e);
        }
        if (orderField != null) {
            Comparator<Object> highestFirst = (x, y) -> x instanceof Number && y instanceof Number
                    ? Double.compare(((Number) y).doubleValue(), ((Number) x).doubleValue())
                    : String.valueOf(y).compareTo(String.valueOf(x));
            documents.sort(Comparator.comparing((QueryDocumentSnapshot document) -> document.get(orderField), Comparator.nullsLast(highestFirst)));
        }
        return new QuerySnapshot(documents);
    }
}
