/*
 * Shows every category in a two-column grid and lets the user add or delete categories.
 * Fetch_All_Category keeps a listener on "Category" until onDestroy and rebuilds the list and
 * adapter on every change. The floating button opens Screen_Add_Category in add mode. A delete tap
 * arrives in On_Delete_Click, goes to is_cat_has_shy, and reaches DeleteCategory only when no
 * shayari uses the category.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.fenvalia.loveshayarikiss.Adapter.Adapter_Category_edit;
import com.fenvalia.loveshayarikiss.Model.Model_Cat_child;
import com.fenvalia.loveshayarikiss.Model.Model_Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener interface so delete taps in the grid are reported back to this
 * activity.
 */
public class Screen_Admin_Panel extends AppCompatActivity implements Adapter_Category_edit.ExampleViewHolderListener {
    List<Model_Category> mCategory;
    RecyclerView rv_category;
    Adapter_Category_edit ad_category;
    FloatingActionButton fab_add_category;

    DatabaseReference databaseReference;
    ValueEventListener categoryListener;
    ImageView img_menu,img_add;
    TextView tv_heading;
    View block_left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_admin_panel);

        rv_category = findViewById(R.id.rv_cat);
        fab_add_category = findViewById(R.id.fab_add_category);
        tv_heading = findViewById(R.id.tv_heading);
        img_add = findViewById(R.id.img_add);
        img_menu = findViewById(R.id.img_menu);
        img_menu.setVisibility(View.VISIBLE);
        img_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_heading.setText("Admin Panel");
        img_add.setVisibility(View.INVISIBLE);

        fab_add_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Screen_Admin_Panel.this, Screen_Add_Category.class);
                // "0" makes Screen_Add_Category start with an empty form and save a new node
                // instead of updating one.
                intent.putExtra("edit_mode", "0");
                startActivity(intent);

            }
        });


        Fetch_All_Category();

    }

    @Override
    protected void onDestroy() {
        // Stops the long-lived listener so it no longer fires for a closed screen.
        databaseReference.removeEventListener(categoryListener);
        super.onDestroy();
    }

    private void Fetch_All_Category() {
        mCategory = new ArrayList<>();
        databaseReference = FirebaseDatabase.getInstance().getReference("Category");
        // A listener kept until onDestroy. Each change rebuilds the list and sets a new adapter, so
        // adds, edits and deletes made on other screens show up here.
        categoryListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                mCategory.clear();

                for (DataSnapshot snapshot_category : snapshot.getChildren()) {
                    // The key is read separately because getValue fills only the child's fields,
                    // so Model_Category pairs each entry with its node key.
                    Model_Cat_child mCategory_child = snapshot_category.getValue(Model_Cat_child.class);
                    String cat_obj_key = snapshot_category.getKey();
                    mCategory.add(new Model_Category(cat_obj_key, mCategory_child));
                }

                ad_category = new Adapter_Category_edit(mCategory, Screen_Admin_Panel.this, Screen_Admin_Panel.this);

                // The layout manager and adapter are both replaced on every change; the grid has
                // two columns.
                rv_category.setLayoutManager(new GridLayoutManager(Screen_Admin_Panel.this, 2));
                rv_category.setAdapter(ad_category);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    public void On_Delete_Click(String cat_obj_id, String cat_name) {
        is_cat_has_shy(cat_obj_id, cat_name);
    }

    private void is_cat_has_shy(String cat_obj_id, String cat_name) {
        // Counts shayari whose category_name equals cat_name exactly, with no case folding or
        // trimming. For example, a category "Love" with three shayari stored under "Love" gives a
        // count of 3, so it shows a toast and deletes nothing.
        Query count_shy = FirebaseDatabase.getInstance().getReference("Shayari")
                .orderByChild("category_name").equalTo(cat_name);

        count_shy.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int count = (int) snapshot.getChildrenCount();
                // Deletion happens only for a count of zero, so no shayari is left pointing at a
                // removed category name.
                if (count == 0) {
                    DeleteCategory(cat_obj_id);
                } else {
                    Toast.makeText(Screen_Admin_Panel.this, "Can't Delete It Contains " + count + " Shayari", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    private void DeleteCategory(String cat_obj_id) {
        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference data_remove = fDatabase.getReference().child("Category").child(cat_obj_id);

        data_remove.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each child of the category node is removed one at a time. Once none remain, the
                // database no longer holds the node itself, so the list listener drops it from the
                // grid.
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    dataSnapshot.getRef().removeValue();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("", "onCancelled", error.toException());
            }
        });

    }

    private void updateData(String cat_obj_id, String Category_name) {
        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference data_update = fDatabase.getReference().child("Category").child(cat_obj_id);

        data_update.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DatabaseReference data_updated = snapshot.getRef().child("category_name");
                data_updated.setValue(Category_name);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("User", error.getMessage());
            }
        });

    }
}
