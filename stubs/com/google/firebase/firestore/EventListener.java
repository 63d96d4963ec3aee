/* Stand-in for the cloud database: a snapshot listener. */
package com.google.firebase.firestore;

public interface EventListener<T> {
    /** Called with the snapshot, or with null and the error. */
    void onEvent(T value, FirebaseFirestoreException error);
}
