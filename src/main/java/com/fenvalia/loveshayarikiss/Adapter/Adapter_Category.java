/*
 * Lists category cards in a RecyclerView, showing each category's name and an image that Glide
 * loads from its URL. Tapping a card opens Screen_Shayari with the category name as the "cat_text"
 * extra. Every Adapter_Category shares one static tap counter, so every second tap also calls
 * showInterstitial. That method requests an Audience Network interstitial and shows it later, from
 * the load callback, independent of the screen that was just opened.
 */
package com.fenvalia.loveshayarikiss.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenvalia.loveshayarikiss.Model.Model_Cat_child;
import com.fenvalia.loveshayarikiss.R;
import com.fenvalia.loveshayarikiss.Screen_Shayari;

import java.util.List;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.MyViewHolder> {

    Context context;
    Activity activity;

    /**
     * Static, so the count is shared by every adapter instance and is kept when a new adapter is
     * created; only the click handler changes it, and it only alternates between 0 and 1.
     */
    private static int ADS_COUNT = 0;
    /**
     * Written only by showInterstitial, which destroys the previous ad before replacing it; the
     * load listener calls show on this field.
     */
    private InterstitialAd interstitialAd;

    /**
     * The caller's list is kept by reference and read on every bind and count, so the caller must
     * notify the adapter after changing it.
     */
    private final List<Model_Cat_child> CategoryCardList;

    /**
     * The context is used for the Intents, Glide requests, resources and the ad SDK calls.
     */
    public Adapter_Category(Context context, Activity activity, List<Model_Cat_child> categoryList) {
        this.context = context;
        this.activity = activity;
        this.CategoryCardList = categoryList;
    }

    /**
     * Caches the row_category views once per holder so that binding a recycled row does not look
     * them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_cat_text;
        View block_category;
        ImageView iv_cat_img;

        public MyViewHolder(View view) {
            super(view);
            block_category = view.findViewById(R.id.block_category);
            iv_cat_img = view.findViewById(R.id.iv_cat_img);
            tv_cat_text = view.findViewById(R.id.tv_cat_text);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Model_Cat_child card_c = CategoryCardList.get(position);

        holder.tv_cat_text.setText(card_c.getCategory_name());

        // card_c is captured here, so a tap opens the category this row was last bound to, even
        // after the row is recycled and rebound.
        holder.block_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap finds 0, opens the screen and sets 1; the second finds 1,
                // requests an ad, opens the screen and resets to 0. Ads therefore come on the 2nd,
                // 4th, 6th tap, counted across all category lists.
                if( ADS_COUNT==1){
                    showInterstitial();
                    Intent i = new Intent(context, Screen_Shayari.class);
                    i.putExtra("cat_text", card_c.getCategory_name());
                    context.startActivity(i);
                    ADS_COUNT=0;

                }else{
                    Intent i = new Intent(context, Screen_Shayari.class);
                    i.putExtra("cat_text", card_c.getCategory_name());
                    context.startActivity(i);
                    ADS_COUNT += 1;
                }

            }
        });

        // The load is asynchronous and tied to the row's ImageView, so a recycled row gets the new
        // image instead of the old request's result.
        Glide.with(context)
                .load(card_c.getCategory_img_url())
                .fitCenter()
                .centerCrop()
                .into(holder.iv_cat_img);

    }

    @Override
    public int getItemCount() {
        return CategoryCardList.size();
    }

    /**
     * Each call initializes the SDK again, destroys interstitialAd and replaces it with a new one.
     * If loading fails, the error is only logged and nothing is shown.
     */
    private void showInterstitial() {
        // The SDK is initialized on every call rather than once for the adapter.
        AudienceNetworkAds.initialize(context);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from the fb_interstitial_ad string resource.
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstitial_ad));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("FadeMove", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FadeMove", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FadeMove", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FadeMove", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FadeMove", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FadeMove", "Interstitial ad impression logged!");
            }
        };

        // The request is asynchronous: this returns at once, and the listener decides whether
        // anything is shown.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


    }


}
