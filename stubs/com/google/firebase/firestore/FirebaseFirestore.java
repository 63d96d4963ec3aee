/*
 * Stand-in for the cloud database (Firestore is not served here): a small server in memory whose
 * collections come from a JSON data file (see c.d.c.s.t). Only the members the fragments call.
 */
package com.google.firebase.firestore;

import c.d.c.s.n;
import c.d.c.s.t;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public n settings;

    /** The one instance. */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public void d(n settings) {
        this.settings = settings;
    }

    /** The named collection, as a query in the data file's order. */
    public t a(String collection) {
        return new t(collection, null);
    }
}
