package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PostAdapter;

import androidx.fragment.app.Fragment;

import com.arossdevs.kingpredictsapp.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.firestore.ListenerRegistration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the "Documents" collection, newest first, and hosts a banner ad. The listener classes read
 * and write these public fields directly.
 */
public class DocumentsFragment extends Fragment implements MoPubView.BannerAdListener{

    public FirebaseFirestore firestore;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * DocumentsQueryCallback clears and refills this list on every query result, so it holds only
     * the latest result.
     */
    public List<Object> items = new ArrayList<>();
    public PostAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public MoPubView adView;
    /** The snapshot listener attached last. A pull replaces it and onDestroy removes it. */
    public ListenerRegistration registration;



    /**
     * Builds the list screen. The snapshot listener is attached only after refreshLayout,
     * recyclerView and firestore are assigned, because the listener reads all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Inflate the view
        View view = inflater.inflate(R.layout.fragment_daily_tips, null);

        //Build and apply the Firestore settings
        firestore = FirebaseFirestore.getInstance();
        FirebaseFirestoreSettings.Builder settingsBuilder = new FirebaseFirestoreSettings.Builder();
        settingsBuilder.setPersistenceEnabled(false);
        FirebaseFirestoreSettings settings = settingsBuilder.build();
        firestore.setFirestoreSettings(settings);

        //initialise the rwcyclrview
        recyclerView = view.findViewById(R.id.recycler_view);

        //Initialise the add banner ad
        adView = view.findViewById(R.id.adView);


        //initialise the Swipe Refresh Layout
        refreshLayout = view.findViewById(R.id.swipelayout);
        // The refresh spinner cycles through these seven colours.
        refreshLayout.setColorSchemeResources(R.color.blue, R.color.lightBlue, R.color.deepPurple, R.color.purple, R.color.pink, R.color.orange, R.color.red);

        //Fine tune the recycler view
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        //Attach a snapshot listener that queries the collection and populates the recycler view
        registration = firestore.collection("Documents")
                .addSnapshotListener(new DocumentsSnapshotListener(this));

        //set the refresh listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //Replace the snapshot listener with another to query the collection again
                registration.remove();
                registration = firestore.collection("Documents")
                        .addSnapshotListener(new DocumentsSnapshotListener(DocumentsFragment.this));

                // This shows on every pull, before the query finishes and whether or not it
                // succeeds. Errors come separately from DocumentsFailureListener.
                Toast.makeText(getContext(), "Always swipe down to refresh", Toast.LENGTH_SHORT).show();

            }
        });


        return view;
    }

    /**
     * adView and registration stay null until onCreateView has run, hence the checks before
     * destroying the banner and removing the listener.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (registration != null) {
            registration.remove();
        }
        super.onDestroy();
    }

    /**
     * This assumes onCreateView has already assigned adView; otherwise it throws NullPointerException. The
     * unit id is set before loadAd so the request carries it.
     */
    @Override
    public void onResume() {



        adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        adView.loadAd();
        adView.setBannerAdListener(this);

        super.onResume();


    }

    /**
     * These banner callbacks are left empty. Loads, failures and clicks change nothing on this
     * screen.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
