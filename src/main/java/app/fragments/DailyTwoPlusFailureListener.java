package app.fragments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import c.d.a.b.j.d_2;

/**
 * On query failure, this stops the spinner and shows the exception message in a short toast.
 */
public class DailyTwoPlusFailureListener implements d_2 {
    public final DailyTwoPlusFragment fragment;

    public DailyTwoPlusFailureListener(@NonNull DailyTwoPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d( Exception e) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
