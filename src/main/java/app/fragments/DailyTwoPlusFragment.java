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
 * Same screen as DocumentsFragment, but for the "Daily Two Plus" collection. The listener classes
 * read and write these public fields directly.
 */
public class DailyTwoPlusFragment extends Fragment implements MoPubView.BannerAdListener{

    public FirebaseFirestore firestore;

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * DailyTwoPlusQueryCallback clears and refills this list on each query result, so it holds
     * only the latest result.
     */
    public List<Object> items = new ArrayList<>();
    public PostAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public MoPubView adView;
    /** The snapshot listener attached last. A pull replaces it and onDestroy removes it. */
    public ListenerRegistration registration;



    /**
     * Builds the list screen. refreshLayout, recyclerView and firestore must be assigned before
     * the snapshot listener is attached, because the listener uses all three.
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

        //Initialise the recycler view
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
        registration = firestore.collection("Daily Two Plus")
                .addSnapshotListener(new DailyTwoPlusSnapshotListener(this));


        //set the refresh listener
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //Replace the snapshot listener with another to query the collection again
                registration.remove();
                registration = firestore.collection("Daily Two Plus")
                        .addSnapshotListener(new DailyTwoPlusSnapshotListener(DailyTwoPlusFragment.this));
                // This shows on every pull, before the query completes and regardless of its
                // outcome. Failures are reported by DailyTwoPlusFailureListener.
                Toast.makeText(getContext(), "Always swipe down to refresh", Toast.LENGTH_SHORT).show();

            }
        });


        return view;
    }

    /**
     * adView and registration are null until onCreateView has run, so the banner is destroyed and
     * the listener removed only if they exist.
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
     * This requires onCreateView to have assigned adView first, or it throws NullPointerException. The id
     * must be set before loadAd for the request to use it.
     */
    @Override
    public void onResume() {

        adView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        adView.loadAd();
        adView.setBannerAdListener(this);

        super.onResume();


    }

    /**
     * These ad callbacks are empty. Nothing on this screen reacts to banner events.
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
