/*
 * Shows the favourite shayari saved on the device and lets the user remove them. Favourites live
 * in the "MY_Fav_Shy_List" preferences as a counter "fav_shy_count" plus numbered slots
 * "fav_shy_cat1" to "fav_shy_catN" that hold database keys. get_fav_cat_list walks the slots, and
 * Fetch_Fav_Shy reads each key once from the "Shayari" node, appending to mfavShayari and
 * refreshing the adapter. The adapter runs in "fav" mode, and its favourite callback routes to
 * remove_shy_from_favorite, which blanks the matching slot and drops the row.
 */
package com.fenvalia.loveshayarikiss;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenvalia.loveshayarikiss.Adapter.Adapter_Shayari;
import com.fenvalia.loveshayarikiss.Model.Model_Shy;
import com.fenvalia.loveshayarikiss.Model.Model_Shy_child;

import java.util.ArrayList;
import java.util.List;

public class Screen_Fevorite_Shy extends AppCompatActivity implements Adapter_Shayari.ExampleViewHolderListener  {

    RecyclerView rv_shayari;
    /**
     * Filled only by Fetch_Fav_Shy callbacks and also the list the adapter displays, so every
     * change must be followed by an adapter notification.
     */
    List<Model_Shy> mfavShayari;
    Adapter_Shayari ad_shayri;
    TextView tv_heading;
    ImageView img_menu,img_add;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_fevorite_shy);

        // Views must be bound first because get_fav_cat_list uses rv_shayari.
        FindViewById();

        get_fav_cat_list();


        //Banner
        adView = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Detaches the adapter so the RecyclerView stops referencing it once the activity is gone.
        rv_shayari.setAdapter(null);
        super.onDestroy();
    }

    private void get_fav_cat_list()
    {
        mfavShayari = new ArrayList<>();
        mfavShayari.clear();
        SharedPreferences prefs = getSharedPreferences("MY_Fav_Shy_List", MODE_PRIVATE);
        // The counter is the highest slot number ever used, not the number of live favourites,
        // because removal blanks a slot without lowering it. For example, adding three favourites
        // and removing the second leaves the count at 3 with slot 2 set to "".
        int count_shy = prefs.getInt("fav_shy_count", 0);
        // A zero count only shows the toast and attaches no adapter. A non-zero count whose slots
        // are all blank attaches an empty adapter and shows no toast.
        if (count_shy==0)
        {
            Toast.makeText(this, "No Shayari in Favorite", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The adapter is set up before any read starts so that each callback has something to
            // notify.
            ad_shayri = new Adapter_Shayari(this,mfavShayari,"fav",this);
            rv_shayari.setLayoutManager(new LinearLayoutManager(this));
            rv_shayari.setAdapter(ad_shayri);

            // Removed favorites are stored as empty strings and skipped here
            for (int i=1;i<=count_shy;i++)
            {
                String fav_shy="fav_shy_cat"+i;
                if (!prefs.getString(fav_shy,"").equals(""))
                {
                    // Each non-empty slot starts its own independent one-shot read.
                    Fetch_Fav_Shy(prefs.getString(fav_shy,""));
                }
            }
        }
    }

    /**
     * Reads the key once and appends its shayari to mfavShayari; a key whose shayari was deleted
     * adds nothing.
     */
    private void Fetch_Fav_Shy(String key)
    {
        FirebaseDatabase.getInstance().getReference("Shayari").child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.d("Screen_Fevorite_Shy",snapshot.toString());
                // For a key with no data this yields null, and the exists check below keeps that
                // entry out of the list.
                Model_Shy_child shy_child_model = snapshot.getValue(Model_Shy_child.class);
                Model_Shy model_shy = new Model_Shy(snapshot.getKey(),shy_child_model);
                if (snapshot.exists()) {
                    mfavShayari.add(model_shy);
                    ad_shayri.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void FindViewById()
    {
        tv_heading = findViewById(R.id.tv_heading);
        tv_heading.setText("Favorites");
        img_menu = findViewById(R.id.img_menu);
        img_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        img_add = findViewById(R.id.img_add);
        img_add.setVisibility(View.INVISIBLE);
        rv_shayari = findViewById(R.id.rv_fav_shy);
    }

    @Override
    public void add_shy_to_favorite(String key, int position) {
        remove_shy_from_favorite(key,position);
    }

    /**
     * Scans every slot from 1 to the count for the key. A match is overwritten with "" rather than
     * deleted, so later slot numbers and the counter stay valid for get_fav_cat_list's loop. The
     * position is the adapter index of the tapped row.
     */
    private void remove_shy_from_favorite(String key, int position)
    {
        SharedPreferences prefs = getSharedPreferences("MY_Fav_Shy_List", MODE_PRIVATE);
        int count_shy = prefs.getInt("fav_shy_count", 0);

        for (int i=1;i<=count_shy;i++)
        {
            String fav_shy_cat="fav_shy_cat"+i;
            if (prefs.getString(fav_shy_cat,"").equals(key))
            {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(fav_shy_cat, "");
                // commit writes synchronously, so the blank is stored before the row is removed
                // from the list.
                editor.commit();
                mfavShayari.remove(position);
                ad_shayri.notifyItemRemoved(position);
                Toast.makeText(this, "Removed!", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
