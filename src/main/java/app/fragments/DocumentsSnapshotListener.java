package app.fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.Executor;

//This class defines what to do when a snapshot of the collection has been received
public class DocumentsSnapshotListener implements EventListener<QuerySnapshot> {

    //The fragment whose views get updated
    public final DocumentsFragment fragment;

    //The constructor requiring the fragment to be passed in which should be the current fragment class
    public DocumentsSnapshotListener(@NonNull DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    //Called for every snapshot of the collection
    @Override
    public void onEvent(QuerySnapshot results, FirebaseFirestoreException exception) {


        //refresh the snapshot and display

        //Set the Swipe refresh view to true when querying Firebase
        fragment.refreshLayout.setRefreshing(true);

        //initialize the query
        Task<QuerySnapshot> query = fragment.firestore.collection("Documents").orderBy("date", Query.Direction.DESCENDING).get();

        //Add the completion and failure listeners to be triggered after the query finished
        // The snapshot and exception passed in are never read. Every event, including an error,
        // starts a fresh get of the collection ordered by date, newest first.
        Executor executor = TaskExecutors.MAIN_THREAD;
        // Both listeners run on the same executor. The first runs for every query, the second
        // only for one that fails.
        query.addOnCompleteListener(executor, new DocumentsQueryCallback(fragment));
        query.addOnFailureListener(executor, new DocumentsFailureListener(fragment));

    }
}
