/*
 * Handles a failed Daily Two Plus query by stopping the fragment's pull-to-refresh spinner. It
 * then shows the exception's message in a short toast on the fragment's activity.
 */
package app.fragments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class DailyTwoPlusFailureListener implements OnFailureListener {
    public final DailyTwoPlusFragment fragment;

    public DailyTwoPlusFailureListener(@NonNull DailyTwoPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
