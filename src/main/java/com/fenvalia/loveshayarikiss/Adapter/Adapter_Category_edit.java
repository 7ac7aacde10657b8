/*
 * Lists categories for editing, showing each one's name and image, with three actions per row.
 * Tapping the row opens Screen_Shayari_Edit for that category name. The edit icon opens
 * Screen_Add_Category in edit mode with the category's key, name and image URL. The delete icon
 * passes the key and name to the ExampleViewHolderListener that the owner supplied, and the
 * adapter removes nothing itself.
 */
package com.fenvalia.loveshayarikiss.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvalia.loveshayarikiss.Model.Model_Cat_child;
import com.fenvalia.loveshayarikiss.Model.Model_Category;
import com.fenvalia.loveshayarikiss.R;
import com.fenvalia.loveshayarikiss.Screen_Add_Category;
import com.fenvalia.loveshayarikiss.Screen_Shayari_Edit;

import java.util.List;

public class Adapter_Category_edit extends RecyclerView.Adapter<Adapter_Category_edit.MyViewHolder> {

    Context context;
    /**
     * Items are Model_Category wrappers: getCat_obj_key identifies the record and getCat_one_obj
     * holds the name and image URL that are shown.
     */
    private final List<Model_Category> CategoryCardList;

    /**
     * Used only by the delete icon; the constructor does not check it, so a null listener fails
     * only when delete is tapped.
     */
    ExampleViewHolderListener mListener;

    public Adapter_Category_edit(List<Model_Category> categoryList, Context context, ExampleViewHolderListener listener) {
        this.CategoryCardList = categoryList;
        this.context = context;
        this.mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_cat_text;
        View block_category;
        ImageView iv_edit,iv_cat_img,iv_delete;

        public MyViewHolder(View view) {
            super(view);
            block_category = view.findViewById(R.id.block_category);
            iv_cat_img = view.findViewById(R.id.iv_cat_img);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_cat_text = view.findViewById(R.id.tv_cat_text);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category_edit, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Both objects are captured by the click listeners below, so each action refers to the
        // item bound at this moment.
        Model_Category c = CategoryCardList.get(position);
        Model_Cat_child card_c =  c.getCat_one_obj();

        holder.tv_cat_text.setText(card_c.getCategory_name());

        holder.block_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the category name is sent to the edit screen, under the same "cat_text" key
                // that Adapter_Category uses.
                Intent i = new Intent(context, Screen_Shayari_Edit.class);
                i.putExtra("cat_text", card_c.getCategory_name());
                context.startActivity(i);

            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, Screen_Add_Category.class);
                // The edit flag is sent as the string "1", not as a boolean, so the receiving
                // screen must read it as a string.
                i.putExtra("edit_mode", "1");
                // The key and the current name and image URL are sent together, so the opened
                // screen receives the row's existing values.
                i.putExtra("cat_obj_key", c.getCat_obj_key() );
                i.putExtra("category_name", card_c.getCategory_name());
                i.putExtra("category_url", card_c.getCategory_img_url());
                context.startActivity(i);

            }
        });

        Glide.with(context)
                .load(card_c.getCategory_img_url())
                .fitCenter()
                .centerCrop()
                .into(holder.iv_cat_img);

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion and any list refresh are left to the owner; the name is passed along
                // with the key.
                mListener.On_Delete_Click(c.getCat_obj_key(), card_c.getCategory_name() );
            }
        });

    }

    @Override
    public int getItemCount() {
        return CategoryCardList.size();
    }

    /**
     * Implemented by the owner of the list to handle delete taps from any row.
     */
    public interface ExampleViewHolderListener {
        void On_Delete_Click(String cat_id, String cat_name);

    }
}
