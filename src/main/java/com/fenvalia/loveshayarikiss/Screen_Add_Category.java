/*
 * Lets a user create a category, or edit an existing one, under the "Category" node of the
 * Firebase Realtime Database, each category holding a name and an image URL. onCreate reads the
 * "edit_mode" extra, fills the form when it is "1", and wires the button to one of two
 * near-identical handlers. Both handlers check that the two fields are non-empty and then call
 * is_cat_exists. That method reads all categories once and, only if the name is free, calls
 * Update_Category or Add_Category. The flag field and Cat_obj_key are shared between onCreate, the
 * read callback and the update.
 */
package com.fenvalia.loveshayarikiss;

import android.os.Bundle;
import android.view.View;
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

import java.util.HashMap;
import java.util.Locale;

public class Screen_Add_Category extends AppCompatActivity {
    ImageView img_menu,img_add;
    TextView tv_heading;
    TextInputEditText et_category_name,et_category_url;
    TextInputLayout til_category_name,til_category_url;
    Button btn_add_category;

    /**
     * Set by the read callback in is_cat_exists when another category already has the entered
     * name. It is reset to false at the start of each check, so an earlier duplicate does not
     * block a later attempt.
     */
    boolean flag;

    /**
     * Database key of the category being edited, taken from the intent in edit mode. It stays null
     * when adding, which makes the self-exclusion test in is_cat_exists pass for every stored
     * category.
     */
    String Cat_obj_key;
    String Category_name,Category_url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_add_category);

        // Must run before the intent extras are handled, because that code writes into these
        // views.
        FindViewByID();

        // The caller must supply this extra: getStringExtra returns null when it is absent, and
        // the equals call below would then throw. Screen_Admin_Panel passes "0" for a new
        // category.
        String edit_mode = getIntent().getStringExtra("edit_mode");

        if (edit_mode.equals("1")){
            tv_heading.setText("Edit Category");

            // These extras pre-fill the form; on save the edited text is read back from the
            // fields, not from these strings.
            Cat_obj_key = getIntent().getStringExtra("cat_obj_key");
            Category_name = getIntent().getStringExtra("category_name");
            Category_url = getIntent().getStringExtra("category_url");

            et_category_name.setText(Category_name);
            et_category_url.setText(Category_url);

            btn_add_category.setText("Save Changes");
            btn_add_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Errors are cleared first so a field that is now filled does not keep the
                    // message from an earlier tap.
                    til_category_url.setError(null);
                    til_category_name.setError(null);

                    // Both fields are checked so an empty name and an empty URL are flagged on the
                    // same tap. Only exactly empty text counts as empty here.
                    if (et_category_url.getText().toString().equals("") | et_category_name.getText().toString().equals("")) {
                        if (et_category_url.getText().toString().equals("")) {
                            til_category_url.setError("fill in this field");
                        }
                        if (et_category_name.getText().toString().equals("")) {
                            til_category_name.setError("fill in this field");
                        }
                    } else {
                        // The name is lower-cased with Locale.ROOT and trimmed to match how stored
                        // names are normalised. For example, " Love" entered and "love" stored
                        // count as the same category.
                        is_cat_exists(et_category_name.getText().toString().toLowerCase(Locale.ROOT).trim(),edit_mode);
                    }
                }
            });
        }else {
            tv_heading.setText("Add Category");
            btn_add_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    til_category_url.setError(null);
                    til_category_name.setError(null);

                    if (et_category_url.getText().toString().equals("") | et_category_name.getText().toString().equals("")) {
                        if (et_category_url.getText().toString().equals("")) {
                            til_category_url.setError("fill in this field");
                        }
                        if (et_category_name.getText().toString().equals("")) {
                            til_category_name.setError("fill in this field");
                        }
                    } else {
                        // Same flow as edit mode; edit_mode is passed on so the read callback
                        // picks Add_Category instead of Update_Category.
                        is_cat_exists(et_category_name.getText().toString().toLowerCase(Locale.ROOT).trim(),edit_mode);
                    }
                }
            });
        }

    }

    /**
     * Reads the whole "Category" node once and compares every stored category_name, normalised the
     * same way, with the entered name; the category being edited is not compared with itself. The
     * write starts inside the callback, so it only runs after the read has finished.
     */
    private void is_cat_exists(String edited_cat_name,String edit_mode) {
        // Reset before the asynchronous read because the field outlives each call.
        flag = false;
        DatabaseReference fDatabase = FirebaseDatabase.getInstance().getReference("Category");
        fDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot snapshot_child : snapshot.getChildren()) {

                    // Each stored category is expected to have a category_name child; getValue()
                    // returns null for a missing one, and toString would then throw.
                    String cat_name = snapshot_child.child("category_name").getValue().toString().toLowerCase(Locale.ROOT).trim();
                    // Example: editing key K named "Love" and saving it unchanged finds its own
                    // node, but its key equals Cat_obj_key, so it is not counted as a duplicate.
                    if (cat_name.equals(edited_cat_name) && !snapshot_child.getKey().equals(Cat_obj_key)) {
                        flag = true;
                    }
                }
                Toast.makeText(Screen_Add_Category.this, ""+edit_mode, Toast.LENGTH_SHORT).show();

                if (flag) {
                    // On a duplicate nothing is written; the user has to change the name and tap
                    // again.
                    til_category_name.setError("Already Exits");
                } else {
                    til_category_name.setError(null);
                    // Only "1" updates the node keyed by Cat_obj_key. Any other value adds a new
                    // node.
                    if (edit_mode.equals("1")) {
                        Update_Category(Cat_obj_key);
                    }else {
                        Add_Category();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(Screen_Add_Category.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void Add_Category() {
        // The map keys become the child names of the new node, with the URL stored as
        // category_img_url.
        HashMap<Object,String> data_category = new HashMap<>();

        data_category.put("category_name",et_category_name.getText().toString().trim());
        data_category.put("category_img_url",et_category_url.getText().toString().trim());

        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = fDatabase.getReference();


        // push() creates a child with a newly generated unique key, so adding never overwrites an
        // existing category.
        databaseReference.child("Category").push().setValue(data_category)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // On success the form is emptied and the screen stays open, ready for
                        // another category.
                        til_category_url.clearFocus();
                        til_category_name.clearFocus();

                        et_category_name.setText(null);
                        et_category_url.setText(null);
                        Toast.makeText(Screen_Add_Category.this, "Added Successful", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Screen_Add_Category.this, "Could Not Added", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void Update_Category(String cat_obj_key) {

        // updateChildren changes only these two children and leaves any other children of the node
        // as they are.
        HashMap<String, Object> changedValues = new HashMap<>();

        changedValues.put("category_name", et_category_name.getText().toString().trim());
        changedValues.put("category_img_url", et_category_url.getText().toString().trim());

        FirebaseDatabase fDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = fDatabase.getReference("Category");

        // The complete listener reports success only. A failed task reaches both listeners, and
        // the failure listener shows the message.
        databaseReference.child(cat_obj_key).updateChildren(changedValues)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(Screen_Add_Category.this, "Update Successful", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(Screen_Add_Category.this, "Could Not Added", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void FindViewByID() {
        tv_heading = findViewById(R.id.tv_heading);
        img_add = findViewById(R.id.img_add);
        img_menu = findViewById(R.id.img_menu);
        // The menu icon becomes a back button. The add icon is hidden with INVISIBLE, which keeps
        // its space in the layout.
        img_menu.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        img_add.setVisibility(View.INVISIBLE);

        et_category_name = findViewById(R.id.et_category_name);
        et_category_url = findViewById(R.id.et_category_url);
        btn_add_category = findViewById(R.id.btn_add_category);
        til_category_url = findViewById(R.id.til_category_url);
        til_category_name = findViewById(R.id.til_category_name);
    }
}
