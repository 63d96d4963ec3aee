package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.arossdevs.kingpredictsapp.R;
import com.google.android.material.tabs.TabLayout;

public class TabsFragment extends Fragment{

    /**
     * The tab strip and pager of the view this fragment built last.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Inflate the fragment and configure the view
        View view = inflater.inflate(R.layout.fragment_fragment_tabs, null);

        //Get the references to the widgets
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);

        //Get the reference to the adapter and set on the viewpager
        TabsPagerAdapter adapter =  new TabsPagerAdapter(getChildFragmentManager());
        // The adapter must be set before the tab binding below runs, since the binding reads its
        // pages.
        viewPager.setAdapter(adapter);



        //Then populate the tab's according to the page adapter and the viewpager
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // This is posted to the tab layout's queue, so the binding runs after onCreateView returns
                // and the pager already has its adapter.
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        //Set the offscreen page limit
        viewPager.setOffscreenPageLimit(3);
        // The pager keeps three pages on each side of the current one alive instead of rebuilding
        // them.
        return view;
    }



    //The tab's Page Adapter For handling the tab layout
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The three pages, in tab order, with their titles.
         */
        public TabsPagerAdapter(FragmentManager mgr) {
            super(mgr);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DocumentsFragment();
                case 1:
                    return new DailyTwoPlusFragment();
                default:
                    return new WebViewFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return new String[]{"Documents", "Daily Two Plus", "Join VIP"}[position];
        }

    }
}
