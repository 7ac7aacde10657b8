/*
 * Lists the shayari of one category for editing. A lasting listener on the "Shayari" node rebuilds
 * mShayari from children whose "category_name" equals cat_name and installs a fresh
 * Adapter_Shayari_edit each time. The adapter reports delete taps through On_Click_Delete_Shy, and
 * Delete_Shy only writes to the database. The listener's next callback is what rebuilds the list
 * without the deleted entry.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenvalia.loveshayarikiss.Adapter.Adapter_Shayari_edit;
import com.fenvalia.loveshayarikiss.Model.Model_Shy;
import com.fenvalia.loveshayarikiss.Model.Model_Shy_child;

import java.util.ArrayList;
import java.util.List;

/**
 * The shayari of the category in the "cat_text" extra, for editing. Each row can be deleted, and the
 * button opens the screen for adding a new Shayari.
 */
public class Screen_Shayari_Edit extends AppCompatActivity implements Adapter_Shayari_edit.ExampleViewHolderListener {

    TextView tv_heading;
    ImageView img_menu, img_add;
    RecyclerView rv_shayari;
    Adapter_Shayari_edit ad_shayri;
    /**
     * The same list object is handed to every adapter built by the listener.
     */
    List<Model_Shy> mShayari;
    FloatingActionButton fab_add_Shayari;
    String cat_name;
    /**
     * Kept so onDestroy can pass the same instance to removeEventListener.
     */
    ValueEventListener shayariListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shayari_edit);

        cat_name = getIntent().getStringExtra("cat_text");


        rv_shayari = findViewById(R.id.rv_shayari);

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

        img_add = findViewById(R.id.img_add);
        img_add.setVisibility(View.INVISIBLE);

        fab_add_Shayari = findViewById(R.id.fab_add_Shayari);
        fab_add_Shayari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Screen_Shayari_Edit.this, Screen_Add_Shayari.class);
                // The mode travels as the string "0". The category is re-read from this screen's
                // own intent, so it matches cat_name.
                intent.putExtra("edit_mode", "0");
                intent.putExtra("shy_cat_name", getIntent().getStringExtra("cat_text"));
                startActivity(intent);
            }
        });

        Fetch_All_Shy();

    }

    @Override
    protected void onDestroy() {
        // Detaches the lasting listener so rebuilds stop after the activity is destroyed.
        FirebaseDatabase.getInstance().getReference("Shayari").removeEventListener(shayariListener);
        super.onDestroy();
    }

    /**
     * The listener stays attached until onDestroy and rebuilds the list and adapter on every
     * change. When the node is absent, the list is only cleared.
     */
    private void Fetch_All_Shy() {
        mShayari = new ArrayList<>();
        shayariListener = FirebaseDatabase.getInstance().getReference("Shayari").addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                mShayari.clear();

                if (snapshot.exists()) {

                    for (DataSnapshot dss : snapshot.getChildren()) {
                        DataSnapshot category_name = dss.child("category_name");
                        Model_Shy_child shy_child_model = dss.getValue(Model_Shy_child.class);
                        String key = dss.getKey();
                        Model_Shy model_shy = new Model_Shy(key, shy_child_model);
                        // A child without "category_name" makes getValue return null, and toString
                        // then throws. The catch logs the error, skips that child, and lets the
                        // loop continue.
                        try {
                            if (category_name.getValue().toString().equals(cat_name)) {
                                mShayari.add(model_shy);
                            }
                        } catch (Exception e) {
                            Log.d("Screen_Shayari_Edit", e.getMessage());
                        }
                    }

                    ad_shayri = new Adapter_Shayari_edit(mShayari, Screen_Shayari_Edit.this, Screen_Shayari_Edit.this);
                    rv_shayari.setLayoutManager(new LinearLayoutManager(Screen_Shayari_Edit.this));
                    rv_shayari.setAdapter(ad_shayri);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("Screen_Shayari_Edit",error.getMessage());
            }
        });
    }

    @Override
    public void On_Click_Delete_Shy(String key) {
        Delete_Shy(key);
    }

    /**
     * Reads the node under the key once, then removes each of its child fields as a separate
     * write. Once the last child is gone the node no longer exists, and the lasting listener
     * rebuilds the list. Each write succeeds or fails on its own, so a failure leaves the other
     * fields removed.
     */
    private void Delete_Shy(String key)
    {
        FirebaseDatabase.getInstance().getReference().child("Shayari").child(key)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            ds.getRef().removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // Runs once per removed child field, while the list contents
                                    // themselves come from the listener's rebuild.
                                    ad_shayri.notifyDataSetChanged();
                                }
                            }).addOnFailureListener(new OnFailureListener() {

                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Failures are only logged, and nothing is shown to the user.
                                    Log.e("Screen_Shayari", "" + e);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("", "onCancelled", databaseError.toException());
                    }
                });
    }
}
