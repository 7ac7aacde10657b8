/*
 * Reaches Screen_Settings the way a user does, through MainActivity's settings icon and the intent
 * it starts, then checks the heading and version text, the intent each row starts, the back arrow,
 * and that the privacy row opens Screen_WebView on the policy URL with JavaScript enabled.
 */
package com.fenvalia.loveshayarikiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class SettingsTest extends AppTest {

    private static Screen_Settings settings() {
        click(open(MainActivity.class).findViewById(R.id.img_settings));
        return follow(Screen_Settings.class);
    }

    @Test
    public void settingsRowsOpenFavouritesTheStoreAndShareAndShowTheVersion() {
        Screen_Settings settings = settings();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals(WebService.APP_VERSION, ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());

        click(settings.findViewById(R.id.block_favorite));
        // Each click starts one intent, and next takes them in order, so each assertion reads the
        // intent of the click just before it.
        assertEquals(Screen_Fevorite_Shy.class.getName(), next().getComponent().getClassName());
        click(settings.findViewById(R.id.block_rate_us));
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.fenvalia.loveshayarikiss", rate.getDataString());
        click(settings.findViewById(R.id.block_share));
        // The share row starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.fenvalia.loveshayarikiss"));
        click(settings.findViewById(R.id.block_more_app));
        assertTrue(next().getDataString().startsWith("market://search?q=pub:"));
        click(settings.findViewById(R.id.img_menu));
        // The back arrow finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsWithJavaScriptOn() {
        click(settings().findViewById(R.id.block_privacy_policy));
        WebView page = follow(Screen_WebView.class).findViewById(R.id.webView);
        assertEquals(WebService.PRIVACY_POLICY_URL, shadowOf(page).getLastLoadedUrl());
        // Besides the URL, the web view must have JavaScript switched on.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
