package app.fragments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import c.d.a.b.j.d_2;

/**
 * When the query fails, this stops the spinner and shows the exception message as a short toast.
 */
public class DocumentsFailureListener implements d_2 {
    public final DocumentsFragment fragment;

    public DocumentsFailureListener(@NonNull DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d( Exception e) {
        fragment.refreshLayout.setRefreshing(false);
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
