package app.fragments;

import androidx.annotation.NonNull;

import c.d.c.s.i_2;
import c.d.c.s.m;
import c.d.c.s.t;
import c.d.c.s.v;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

//This class defines what to do when a snapshot of the collection has been received
public class DocumentsSnapshotListener implements i_2 {

    //The fragment whose views get updated
    public final DocumentsFragment fragment;

    //The constructor requiring the fragment to be passed in which should be the current fragment class
    public DocumentsSnapshotListener(@NonNull DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    //Called for every snapshot of the collection
    @Override
    public void a( Object results,  m exception) {


        //refresh the snapshot and display

        //Set the Swipe refresh view to true when querying Firebase
        fragment.refreshLayout.setRefreshing(true);

        //initialize the query
        Task<v> query = fragment.firestore.a("Documents").d("date", t.a_2.DESCENDING).c();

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
