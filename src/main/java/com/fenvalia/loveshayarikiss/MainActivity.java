/*
 * Shows a home screen that lists categories read from the "Category" node of Firebase Realtime
 * Database, with toolbar buttons for the favorites and settings screens and a Facebook banner ad.
 * onCreate wires up the views, starts the category listener and then loads the banner. The
 * listener refills the shared mCategory list and rebinds the RecyclerView on each data change.
 * onDestroy releases the banner and detaches the listener.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenvalia.loveshayarikiss.Adapter.Adapter_Category;
import com.fenvalia.loveshayarikiss.Model.Model_Cat_child;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    DatabaseReference databaseReference;
    /**
     * Kept so that onDestroy can unregister the exact listener instance; it and databaseReference
     * are assigned in onCreate through Fetch_All_Category.
     */
    ValueEventListener categoryListener;
    List<Model_Cat_child> mCategory;
    RecyclerView rv_category;
    Adapter_Category ad_category;
    private AdView adView;

    View block_left;
    View img_Like,img_settings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        rv_category =  findViewById(R.id.rv_cat);
        block_left = findViewById(R.id.block_left);
        block_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar block acts as a back button and leaves this screen through the
                // normal back handling.
                onBackPressed();
            }
        });

        img_Like = findViewById(R.id.img_Like);
        img_Like.setVisibility(View.VISIBLE);
        img_Like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,Screen_Fevorite_Shy.class);
                startActivity(intent);
            }
        });
        img_settings = findViewById(R.id.img_settings);
        img_settings.setVisibility(View.VISIBLE);
        img_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this, Screen_Settings.class);
                startActivity(intent);
            }
        });


        // Listener callbacks arrive later on the main thread, so the RecyclerView found above is
        // already available when they run.
        Fetch_All_Category();

        //*************************Ads Code***************************************//
        adView  = new AdView(this,getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner uses the 50dp-high size and takes its placement id from the fb_banner_id
        // string resource; it is attached to banner_container before loading starts.
        adContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Without this, the listener would keep receiving updates and holding a reference to the
        // destroyed activity.
        databaseReference.removeEventListener(categoryListener);
        super.onDestroy();
    }
    private void Fetch_All_Category()
    {

        mCategory = new ArrayList<>();

        databaseReference = FirebaseDatabase.getInstance().getReference("Category");
        // addValueEventListener fires once with the current data and again after every later
        // change, for as long as it stays registered: until onDestroy.
        categoryListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot)
            {
                // Clearing first makes each snapshot replace the list rather than extend it: 5
                // children followed by an update with 6 gives 6 rows, not 11.
                mCategory.clear();
                for (DataSnapshot s: snapshot.getChildren())
                {
                    Model_Cat_child model = s.getValue(Model_Cat_child.class);
                    mCategory.add(model);
                }
                // A fresh adapter and layout manager are set on every change, so the list is
                // redrawn from the refilled mCategory.
                ad_category = new Adapter_Category(MainActivity.this,MainActivity.this,mCategory);
                rv_category.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                rv_category.setAdapter(ad_category);
            }
            // Read failures are ignored, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
