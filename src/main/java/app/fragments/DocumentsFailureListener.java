/*
 * Handles a failed Documents query by stopping the fragment's pull-to-refresh spinner. It then
 * shows the exception's message in a short toast on the fragment's activity.
 */
package app.fragments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class DocumentsFailureListener implements OnFailureListener {
    public final DocumentsFragment fragment;

    public DocumentsFailureListener(@NonNull DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
