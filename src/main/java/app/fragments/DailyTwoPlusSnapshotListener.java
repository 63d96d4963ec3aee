package app.fragments;

import androidx.annotation.NonNull;

import c.d.a.b.j.c0;
import c.d.a.b.j.h_2;
import c.d.c.s.i_2;
import c.d.c.s.m;
import c.d.c.s.t;
import c.d.c.s.v;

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

        h_2<v> daily_2Tips = fragment.firestore.a("Daily Two Plus").d("date", t.a_2
                .DESCENDING).c();
        //Register the completion and failure listeners on the same executor
        c0<v> task = (c0<v>) daily_2Tips;
        Executor executor = c.d.a.b.j.j.a;
        // The first runs for every query, the second only for one that fails.
        task.c(executor, new DailyTwoPlusQueryCallback(fragment));
        task.e(executor, new DailyTwoPlusFailureListener(fragment));

    }
}
