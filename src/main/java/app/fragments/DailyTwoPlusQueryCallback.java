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
 * Each result replaces the list contents and sets a newly built adapter on the recycler view.
 */
public class DailyTwoPlusQueryCallback implements OnCompleteListener<QuerySnapshot> {
    public final DailyTwoPlusFragment fragment;

    public DailyTwoPlusQueryCallback(@NonNull DailyTwoPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // A failed query has no result to read; DailyTwoPlusFailureListener reports it.
        if (!task.isSuccessful()) {
            return;
        }

        // The list is cleared before refilling so repeated refreshes show no duplicates.
        // requireNonNull below throws if getResult() returns null.
        fragment.items.clear();
        fragment.refreshLayout.setRefreshing(false);


        //Populate the recyclerview
        for ( QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {

            PostItem post = new PostItem(document.get("id", String.class), document.get("title", String.class), document.get("link", String.class), document.get("description", String.class), document.get("time"));
            //Add into the items arraylist
            fragment.items.add(post);
        }


        //Finally set the the adapters adapters
        fragment.adapter = new PostAdapter((ListActivity) fragment.getActivity(), fragment.items);


        // The cast above throws ClassCastException if fragment.getActivity() is not a ListActivity.
        fragment.recyclerView.setAdapter(fragment.adapter);

    }
}
