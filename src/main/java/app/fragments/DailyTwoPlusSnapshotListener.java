package app.fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.Executor;

public class DailyTwoPlusSnapshotListener implements EventListener<QuerySnapshot> {
    public final DailyTwoPlusFragment fragment;

    public DailyTwoPlusSnapshotListener(@NonNull DailyTwoPlusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The incoming snapshot and error are ignored. Each event triggers a new get of the collection
     * ordered by date, newest first.
     */
    @Override
    public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {

        //refresh the snapshot and display
        fragment.refreshLayout.setRefreshing(true);

        Task<QuerySnapshot> query = fragment.firestore.collection("Daily Two Plus").orderBy("date", Query.Direction
                .DESCENDING).get();
        //Register the completion and failure listeners on the same executor
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The first runs for every query, the second only for one that fails.
        query.addOnCompleteListener(executor, new DailyTwoPlusQueryCallback(fragment));
        query.addOnFailureListener(executor, new DailyTwoPlusFailureListener(fragment));

    }
}
