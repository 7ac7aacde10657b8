/*
 * Lists every shayari whose "category_name" equals the category passed in the "cat_text" extra. It
 * reads the whole "Shayari" node through a lasting listener and filters on the client. Tapping
 * favourite on a row calls add_shy_to_favorite, which appends the key to the "MY_Fav_Shy_List"
 * slots that Screen_Fevorite_Shy reads. The listener is kept in a field so onDestroy can detach it
 * from the same reference.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class Screen_Shayari extends AppCompatActivity implements Adapter_Shayari.ExampleViewHolderListener{

    RecyclerView rv_shayari;
    List<Model_Shy> mShayari;
    Adapter_Shayari ad_shayri;
    String cat_name;
    TextView tv_heading;
    ImageView img_menu,img_Like;

    private AdView adView;
    /**
     * Holds the exact listener object, because removeEventListener only detaches the instance it
     * is given.
     */
    private ValueEventListener shayariListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shayari);

        // Read before FindViewById, which puts it in the heading, and before the listener compares
        // categories against it.
        cat_name=getIntent().getStringExtra("cat_text");

        FindViewById();

        Fetch_All_Shayari();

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
        // Without this removal the listener would keep firing after the activity is destroyed and
        // would touch its views.
        FirebaseDatabase.getInstance().getReference("Shayari").removeEventListener(shayariListener);
        rv_shayari.setAdapter(null);
        super.onDestroy();
    }

    private void FindViewById()
    {
        tv_heading = findViewById(R.id.tv_heading);
        tv_heading.setText(cat_name);
        img_menu = findViewById(R.id.img_menu);
        img_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        img_Like = findViewById(R.id.img_Like);
        // A hidden view cannot be tapped, so the handler below only matters if the icon is made
        // visible again.
        img_Like.setVisibility(View.INVISIBLE);
        img_Like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Screen_Shayari.this,Screen_Fevorite_Shy.class);
                startActivity(intent);
            }
        });
        rv_shayari = findViewById(R.id.rv_shayari);
    }


    private void Fetch_All_Shayari()
    {
        mShayari = new ArrayList<>();
        // The listener stays attached until onDestroy. Any change under "Shayari" rebuilds the
        // whole list and sets a new adapter.
        shayariListener = FirebaseDatabase.getInstance().getReference("Shayari").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Each callback carries the full node, so without clearing, every change would
                // duplicate all earlier entries.
                mShayari.clear();
                for (DataSnapshot dss : snapshot.getChildren())
                {
                    DataSnapshot category_name = dss.child("category_name");
                    Model_Shy_child shy_child_model = dss.getValue(Model_Shy_child.class);
                    Model_Shy model_shy = new Model_Shy(dss.getKey(),shy_child_model);
                        // Children without "category_name" are skipped. The match is exact and
                        // case-sensitive, so a category stored as "Love" does not match a cat_name
                        // of "love".
                        if (category_name.getValue() != null && category_name.getValue().toString().equals(cat_name))
                        {
                            mShayari.add(model_shy);
                        }
                }
                ad_shayri = new Adapter_Shayari(Screen_Shayari.this,mShayari,"shy",Screen_Shayari.this);
                rv_shayari.setLayoutManager(new LinearLayoutManager(Screen_Shayari.this));
                rv_shayari.setAdapter(ad_shayri);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Slots only grow: the counter goes up by one and the key goes into the new slot. For example,
     * a count of 2 becomes 3 and the key is written to "fav_shy_cat3". There is no check for a key
     * already stored, so favouriting the same shayari twice fills two slots.
     */
    @Override
    public void add_shy_to_favorite(String key, int position) {
        SharedPreferences prefs = getSharedPreferences("MY_Fav_Shy_List", MODE_PRIVATE);
        int count_shy = prefs.getInt("fav_shy_count", 0)+1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("fav_shy_count",count_shy);
        String fav_shy_cat="fav_shy_cat"+count_shy;
        editor.putString(fav_shy_cat, key);
        // The new count and the slot are written together, synchronously, in one commit.
        editor.commit();

    }
}
