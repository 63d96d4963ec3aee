/*
 * Stand-in for the cloud database (Firestore is not served here): a small server in memory whose
 * collections come from a JSON data file (see Query). Only the members the fragments call.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public FirebaseFirestoreSettings settings;

    /** The one instance. */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    /** The named collection, as a query in the data file's order. */
    public Query collection(String collection) {
        return new Query(collection, null);
    }
}
