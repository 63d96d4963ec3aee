/*
 * Stand-in for the cloud database: its settings. The stand-in keeps no cache, so it reads none of
 * them.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreSettings {

    public static class Builder {
        /** The one setting the app gives (it turns it off). */
        public boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
