/* Stand-in for the cloud database: a snapshot listener's registration (see Query). */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; it is called no more. */
    void remove();
}
