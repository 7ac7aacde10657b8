/*
 * Shows shayari rows, each with copy, share, like and speak actions. Copy puts the text on the
 * clipboard, and share sends a plain-text ACTION_SEND through a system chooser. Speak reads the
 * text aloud through the one TextToSpeech engine that all rows share. Like switches the icon to
 * liked and passes the item's key and current position to the owner's listener. The liked icon for
 * each row depends on `from`: when it is "fav" every row is shown liked, otherwise
 * get_fav_cat_list looks the key up among the favorites saved in SharedPreferences.
 */
package com.fenvalia.loveshayarikiss.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalia.loveshayarikiss.Model.Model_Shy;
import com.fenvalia.loveshayarikiss.Model.Model_Shy_child;
import com.fenvalia.loveshayarikiss.R;

import java.util.List;
import java.util.Locale;

public class Adapter_Shayari extends RecyclerView.Adapter<Adapter_Shayari.MyViewHolder> {

    Context context;
    /**
     * Compared with "fav" on every bind by calling equals on it, so it must not be null.
     */
    String from;
    private final List<Model_Shy> ShyCardlist;

    /**
     * The first ViewHolder creates the engine and all rows speak through it. It is shut down when
     * the adapter leaves its RecyclerView.
     */
    TextToSpeech textToSpeech;

    /**
     * Receives like taps; the adapter only changes the icon and leaves storing the favorite to
     * this listener.
     */
    ExampleViewHolderListener mListener;


    public Adapter_Shayari(Context context, List<Model_Shy> shayariList, String from, ExampleViewHolderListener listener) {
        this.context = context;
        this.ShyCardlist = shayariList;
        this.from = from;
        this.mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shy_text;
        ImageView iv_copy, iv_like, iv_share, iv_text_to_speek;

        public MyViewHolder(View view) {
            super(view);
            tv_shy_text = view.findViewById(R.id.tv_shy_text);
            iv_copy = view.findViewById(R.id.iv_copy);
            iv_like = view.findViewById(R.id.iv_like);
            iv_share = view.findViewById(R.id.iv_share);
            iv_text_to_speek = view.findViewById(R.id.iv_text_to_speek);


            if (textToSpeech == null) {
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The language is set inside onInit because the engine cannot be used
                        // until initialization reports a status; if the status is ERROR, no
                        // language is set.
                        if (status != TextToSpeech.ERROR) {
                            textToSpeech.setLanguage(Locale.ENGLISH);
                        }
                    }
                });
            }

        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sayri, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Model_Shy c = ShyCardlist.get(position);
        // The wrapper supplies the key used for favorites; the child supplies the text that is
        // shown, copied, shared and spoken.
        Model_Shy_child card_c =  c.getShy_one_obj();

        holder.tv_shy_text.setText(card_c.getShayari_text());

        holder.iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = card_c.getShayari_text();
                // The toast is shown before the clipboard write.
                Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", text);
                clipboard.setPrimaryClip(clip);
            }
        });

        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                String shareBody = card_c.getShayari_text();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Shayari");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick any app that accepts text/plain, and the subject
                // extra is passed along with the text.
                context.startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });

        // Each bind sets the icon explicitly, so a recycled row never keeps the liked state of the
        // item it showed before.
        if ( from.equals("fav") ) {
            holder.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
        }else{
            get_fav_cat_list(c.getShy_obj_key(), holder.iv_like);
        }

        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A click only ever sets the liked icon; the adapter has no path that turns it
                // back to unliked.
                holder.iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));

                // The row's position now: rows above it may have been removed since it was bound.
                mListener.add_shy_to_favorite(c.getShy_obj_key(), holder.getAdapterPosition());

            }
        });

        holder.iv_text_to_speek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "Playing...", Toast.LENGTH_LONG).show();
                String toSpeak = card_c.getShayari_text();
                // QUEUE_FLUSH drops any speech still playing, so a tap on another row replaces it
                // instead of queueing after it.
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });


    }

    /**
     * Favorites are stored as a count under "fav_shy_count" and keys under "fav_shy_cat1" up to
     * "fav_shy_catN". The loop sets unliked on each miss and liked on a match, then stops, so the
     * final icon is liked only if the key is found. Example: with a count of 3 and a match at
     * entry 2, entry 1 sets unliked and entry 2 sets liked and ends the loop.
     */
    private void get_fav_cat_list(String shy_obj_key, ImageView iv_like) {
        // show the liked icon if the key is among the saved favorites
        SharedPreferences shared = context.getSharedPreferences("MY_Fav_Shy_List", Context.MODE_PRIVATE);
        int shy_count = shared.getInt("fav_shy_count", 0 ); //initial value

        // With no saved favorites the loop would not run, so unliked is set here instead.
        if (shy_count == 0){
            iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlike));
        }else{
            String fav_shy_obj_key;
            for (int shy_num = 1; shy_num <= shy_count; shy_num ++ ) {
                // A missing entry reads as "", which matches only an empty key.
                fav_shy_obj_key = shared.getString("fav_shy_cat"+shy_num,"");
                if (fav_shy_obj_key.equals(shy_obj_key)){
                    iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                    break;
                }else{
                    iv_like.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlike));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ShyCardlist.size();
    }

    /**
     * Shuts down the engine that every row shares when the adapter is removed from its
     * RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    /**
     * Implemented by the owner of the list; the position lets it update that row after storing the
     * favorite.
     */
    public interface ExampleViewHolderListener {
        void add_shy_to_favorite(String shy_obj_key, int position);
    }

}
