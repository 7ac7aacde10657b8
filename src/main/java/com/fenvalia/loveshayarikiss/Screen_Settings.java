/*
 * Builds the settings screen. onCreate inflates the layout, then FindViewById binds the views,
 * fills the heading and version text and wires the back arrow, and only after that are the five
 * row listeners attached, because they use the fields it fills. Each row only starts another
 * activity or an outside intent; the screen stores nothing and reads no database.
 */
package com.fenvalia.loveshayarikiss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings opened from MainActivity's header: favorites, the store links, the privacy policy and
 * the app version.
 */
public class Screen_Settings extends AppCompatActivity {

    /**
     * These fields stay null until FindViewById runs, so any use of them must come after that call
     * in onCreate.
     */
    TextView tv_heading, tv_app_version;
    ImageView img_menu;
    View block_favorite, block_rate_us, block_share, block_more_app, block_privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_settings);

        // Must run after setContentView and before the listeners below, or findViewById finds no
        // views and setOnClickListener is called on null.
        FindViewById();

        block_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Screen_Settings.this, Screen_Fevorite_Shy.class));
            }
        });
        block_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        });
        block_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text shared is the store web page of this same package id, so it follows
                // whatever id the build has.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser wraps the send intent, so the started intent is a chooser and the
                // plain-text send intent sits inside it as its EXTRA_INTENT, which is where
                // SettingsTest reads it from.
                startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });
        block_more_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a store search by publisher rather than a single app page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Fenvalia")));
            }
        });
        block_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Screen_Settings.this, Screen_WebView.class);
                // The URL is passed under the key "link"; SettingsTest checks that Screen_WebView
                // then loads exactly this URL.
                intent.putExtra("link", WebService.PRIVACY_POLICY_URL);
                startActivity(intent);
            }
        });
    }

    /**
     * Binds every view the listeners use and sets the two texts that never change while the screen
     * is open.
     */
    private void FindViewById()
    {
        tv_heading = findViewById(R.id.tv_heading);
        tv_heading.setText(getString(R.string.title_activity_screen_settings));
        img_menu = findViewById(R.id.img_menu);
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes this activity, which SettingsTest checks through
                // isFinishing after tapping the menu icon.
                onBackPressed();
            }
        });
        block_favorite = findViewById(R.id.block_favorite);
        block_rate_us = findViewById(R.id.block_rate_us);
        block_share = findViewById(R.id.block_share);
        block_more_app = findViewById(R.id.block_more_app);
        block_privacy_policy = findViewById(R.id.block_privacy_policy);
        tv_app_version = findViewById(R.id.tv_app_version);
        // The version shown is the WebService constant, not a value read from the installed
        // package.
        tv_app_version.setText(WebService.APP_VERSION);
    }
}
