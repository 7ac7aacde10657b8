/*
 * Lists shayari rows for editing, each with an edit and a delete icon. Edit opens
 * Screen_Add_Shayari in edit mode with the item's key, category name and text as extras. Delete
 * passes only the key to the owner's ExampleViewHolderListener, which handles removal and refresh.
 * Each row holds a Model_Shy wrapper: the key comes from the wrapper, and the values shown and
 * passed on come from its getShy_one_obj child.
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

import com.fenvalia.loveshayarikiss.Model.Model_Shy;
import com.fenvalia.loveshayarikiss.Model.Model_Shy_child;
import com.fenvalia.loveshayarikiss.R;
import com.fenvalia.loveshayarikiss.Screen_Add_Shayari;

import java.util.List;

public class Adapter_Shayari_edit extends RecyclerView.Adapter<Adapter_Shayari_edit.MyViewHolder> {

    Context context;
    private final List<Model_Shy> ShyCardlist;

    /**
     * Used only by the delete icon, so a null listener fails only when delete is tapped.
     */
    ExampleViewHolderListener mListener;

    public Adapter_Shayari_edit(List<Model_Shy> shayariList, Context context, ExampleViewHolderListener listener) {
        this.ShyCardlist = shayariList;
        this.context = context;
        this.mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shy_text;
        View block_shy;
        ImageView iv_edit,iv_delete;

        public MyViewHolder(View view) {
            super(view);
            block_shy = view.findViewById(R.id.block_shy);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_shy_text = view.findViewById(R.id.tv_shy_text);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sayari_edit, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Both objects are captured by the listeners below, so each action uses the item bound to
        // the row at this moment.
        Model_Shy c = ShyCardlist.get(position);
        Model_Shy_child card_c =  c.getShy_one_obj();

        holder.tv_shy_text.setText(card_c.getShayari_text());

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, Screen_Add_Shayari.class);
                // The flag is the string "1"; the key and the current category and text are sent
                // so the screen receives the existing values.
                i.putExtra("edit_mode", "1");
                i.putExtra("say_obj_key", c.getShy_obj_key());
                i.putExtra("category_name", card_c.getCategory_name());
                i.putExtra("shy_text", card_c.getShayari_text());
                context.startActivity(i);
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the key is passed; the adapter neither changes its list nor notifies itself
                // here.
                mListener.On_Click_Delete_Shy(c.getShy_obj_key());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ShyCardlist.size();
    }

    /**
     * Implemented by the owner of the list to handle delete taps from any row.
     */
    public interface ExampleViewHolderListener {
        void On_Click_Delete_Shy(String shy_key);

    }
}
