/*
 * Sets the activity_list layout and, on a first start only, puts TabsFragment into its container.
 */
package com.arossdevs.kingpredictsapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.fragments.TabsFragment;

import com.arossdevs.kingpredictsapp.R;

/**
 * The launcher activity: it hosts TabsFragment, which holds the app's three tabs.
 */
public class ListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // After recreation the fragment manager restores the TabsFragment already there, so adding
        // another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new TabsFragment()).commit();
        }
    }
}
