package app.fragments;

import androidx.annotation.NonNull;

import app.adapter.PostAdapter;
import app.adapter.PostItem;

import com.arossdevs.kingpredictsapp.activities.ListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Objects;

/**
 * Each result replaces the list contents and installs a brand new adapter, rather than notifying
 * the existing one.
 */
public class DocumentsQueryCallback implements OnCompleteListener<QuerySnapshot> {
    public final DocumentsFragment fragment;

    public DocumentsQueryCallback(@NonNull DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // A failed query has no result to read; DocumentsFailureListener reports it.
        if (!task.isSuccessful()) {
            return;
        }

        // The list is cleared first so repeated queries do not stack duplicates. requireNonNull
        // below throws if getResult() returns null.
        fragment.items.clear();
        fragment.refreshLayout.setRefreshing(false);


        //Populate the recyclerview
        for ( QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

            PostItem post = new PostItem(document.get("id", String.class), document.get("title", String.class), document.get("link", String.class), document.get("description", String.class), document.get("time"));
            //Add into the items arraylist
            fragment.items.add(post);
        }


        //Set the the adapters
        fragment.adapter = new PostAdapter((ListActivity) fragment.getActivity(), fragment.items);


        // The cast above throws ClassCastException unless fragment.getActivity() returns a ListActivity.
        fragment.recyclerView.setAdapter(fragment.adapter);

    }
}
