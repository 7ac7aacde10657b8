/*
 * Lets a user add a shayari text to a category, or edit an existing one, under the "Shayari" node
 * of the Firebase Realtime Database. onCreate reads "edit_mode": for "1" it pre-fills text and
 * category from the intent and saves through Update_shy; otherwise it pre-fills only the category
 * and saves through Add_Shayari. In both modes Fetch_All_Category then attaches a long-lived
 * listener on "Category" that fills the category dropdown. onDestroy detaches that listener
 * through the databaseReference and categoryListener fields. Each shayari is stored with its
 * category by name, not by key.
 */
package com.fenvalia.loveshayarikiss;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenvalia.loveshayarikiss.Model.Model_Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Screen_Add_Shayari extends AppCompatActivity {
    /**
     * Holds the "Category" reference and its listener so onDestroy removes the same listener that
     * Fetch_All_Category added. Both are set only there, so Fetch_All_Category must have run
     * before onDestroy.
     */
    DatabaseReference databaseReference;
    ValueEventListener categoryListener;

    List<Model_Category> mCategory;
    /**
     * Category names offered by the dropdown, rebuilt on every change under "Category".
     */
    String[] category_names;
    ImageView img_menu,img_add;
    TextView tv_heading;
    TextInputLayout til_shy_cat,til_shy_text;
    AutoCompleteTextView auto_comp_shy_cat;
    TextInputEditText et_shy_text;
    Button btn_add_shy;

    /**
     * Key of the shayari being edited; used only in edit mode.
     */
    String Say_obj_key;
    String Shayari_name,Say_cat_name;
    String Category_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_add_shayari);

        FindViewById();

        // Must be present in the intent, since a null here makes the equals call throw; only "1"
        // selects edit mode.
        String edit_mode = getIntent().getStringExtra("edit_mode");

        if (edit_mode.equals("1")) {
            tv_heading.setText("Edit Shayari");
            // In edit mode the intent supplies the node key, the current text and its category
            // name.
            Say_obj_key = getIntent().getStringExtra("say_obj_key");
            Shayari_name = getIntent().getStringExtra("shy_text");
            Category_name = getIntent().getStringExtra("category_name");

            et_shy_text.setText(Shayari_name);
            auto_comp_shy_cat.setText(Category_name);

            btn_add_shy.setText("Save Changes");

            btn_add_shy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    til_shy_cat.setError(null);
                    til_shy_text.setError(null);
                    // Both fields are checked so both error messages appear on one tap. The
                    // category is taken as typed: any non-empty text is accepted, whether or not
                    // it is one of the dropdown entries.
                    if (auto_comp_shy_cat.getText().toString().equals("") | et_shy_text.getText().toString().equals("")) {
                        if (auto_comp_shy_cat.getText().toString().equals("")) {
                            til_shy_cat.setError("fill in this field");
                        }
                        if (et_shy_text.getText().toString().equals("")) {
                            til_shy_text.setError("fill in this field");
                        }
                    } else {
                        // Unlike category saving, no duplicate check runs before the update.
                        Update_shy(Say_obj_key);
                    }
                }
            });
        }else {
            // In add mode the caller can pre-select a category through "shy_cat_name"; if that
            // extra is absent, the field is set with null and starts empty.
            Say_cat_name = getIntent().getStringExtra("shy_cat_name");

            auto_comp_shy_cat.setText(Say_cat_name);

            btn_add_shy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    til_shy_text.setError(null);
                    til_shy_cat.setError(null);
                    if (et_shy_text.getText().toString().equals("") | auto_comp_shy_cat.getText().toString().equals("")) {
                        if (et_shy_text.getText().toString().equals("")) {
                            til_shy_text.setError("fill in this field");
                        }
                        if (auto_comp_shy_cat.getText().toString().equals("")) {
                            til_shy_cat.setError("fill in this field");
                        }
                    } else {
                        Add_Shayari();
                    }
                }
            });
        }

        // Runs in both modes, and onDestroy relies on the fields it sets.
        Fetch_All_Category();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops further callbacks, which would otherwise keep rebuilding the
        // adapter for a destroyed screen.
        databaseReference.removeEventListener(categoryListener);
        super.onDestroy();
    }

    private void Add_Shayari() {
        HashMap<Object,String> data_shayari = new HashMap<>();

        // Both values are trimmed before saving, so leading or trailing spaces are not stored.
        data_shayari.put("category_name",auto_comp_shy_cat.getText().toString().trim());
        data_shayari.put("shayari_text",et_shy_text.getText().toString().trim());

        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = fDatabase.getReference();


        // push() gives each shayari a new unique key, so identical texts can exist side by side.
        databaseReference.child("Shayari").push().setValue(data_shayari)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Only the text is cleared; the category stays filled so several shayari
                        // can be added to it in a row.
                        til_shy_text.clearFocus();
                        til_shy_cat.clearFocus();

                        et_shy_text.setText(null);
                        Toast.makeText(Screen_Add_Shayari.this, "Added Successful", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Screen_Add_Shayari.this, "Could Not Added", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void FindViewById() {
        tv_heading = findViewById(R.id.tv_heading);
        img_add = findViewById(R.id.img_add);
        img_menu = findViewById(R.id.img_menu);
        // The menu icon is reused as a back button and the add icon is hidden.
        img_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        img_add.setVisibility(View.INVISIBLE);

        til_shy_cat = findViewById(R.id.til_shy_cat);
        auto_comp_shy_cat = findViewById(R.id.auto_comp_shy_cat);
        til_shy_text = findViewById(R.id.til_shy_text);
        et_shy_text = findViewById(R.id.et_shy_text);
        btn_add_shy = findViewById(R.id.btn_add_shy);
    }

    /**
     * addValueEventListener keeps listening until onDestroy removes it. Every change under
     * "Category" rebuilds category_names and mCategory and installs a new adapter, so the dropdown
     * stays current while the screen is open.
     */
    private void Fetch_All_Category() {
        mCategory = new ArrayList<>();
        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();

        databaseReference = fDatabase.getReference("Category");
        categoryListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                mCategory.clear();

                // Sized from the child count so each category fills exactly one slot. With no
                // categories the array is empty and the dropdown offers nothing.
                category_names = new String[(int) snapshot.getChildrenCount()];

                int i = 0;
                for (DataSnapshot snapshot_category : snapshot.getChildren()) {
                    // category_names[i] and the matching mCategory entry are filled in the same pass,
                    // so the same index refers to the same category in both.
                    category_names[i] = snapshot_category.child("category_name").getValue().toString();

                    i++;
                    // Deserialises the child's fields into Model_Category; getValue does not carry
                    // the child's key.
                    mCategory.add(snapshot_category.getValue(Model_Category.class));
                }

                // A new adapter is built on each change because the array object is replaced
                // rather than modified.
                ArrayAdapter adapter = new ArrayAdapter<>(Screen_Add_Shayari.this, R.layout.dropdown_category, category_names);
                auto_comp_shy_cat.setAdapter(adapter);

                auto_comp_shy_cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(Screen_Add_Shayari.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void Update_shy(String Say_obj_key) {
        HashMap<String, Object> changedValues = new HashMap<>();

        // updateChildren replaces only these two children of the node keyed by Say_obj_key.
        changedValues.put("category_name", auto_comp_shy_cat.getText().toString().trim());
        changedValues.put("shayari_text", et_shy_text.getText().toString().trim());

        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = fDatabase.getReference("Shayari");

        // Success is shown from the complete listener. On failure the task is unsuccessful there,
        // so only the failure listener shows a message.
        databaseReference.child(Say_obj_key).updateChildren(changedValues)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(Screen_Add_Shayari.this, "Update Successful", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Screen_Add_Shayari.this, "Could Not Added", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
