package app.fragments;

import androidx.annotation.NonNull;

import c.d.c.s.i_2;
import c.d.c.s.m;
import c.d.c.s.t;
import c.d.c.s.v;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class DailyTwoPlusSnapshotListener implements i_2 {
    public final DailyTwoPlusFragment fragment;

    public DailyTwoPlusSnapshotListener(@NonNull DailyTwoPlusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The incoming snapshot and error are ignored. Each event triggers a new get of the collection
     * ordered by date, newest first.
     */
    @Override
    public void a(Object documentSnapshot,  m e) {

        //refresh the snapshot and display
        fragment.refreshLayout.setRefreshing(true);

        Task<v> daily_2Tips = fragment.firestore.a("Daily Two Plus").d("date", t.a_2
                .DESCENDING).c();
        //Register the completion and failure listeners on the same executor
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The first runs for every query, the second only for one that fails.
        daily_2Tips.addOnCompleteListener(executor, new DailyTwoPlusQueryCallback(fragment));
        daily_2Tips.addOnFailureListener(executor, new DailyTwoPlusFailureListener(fragment));

    }
}
