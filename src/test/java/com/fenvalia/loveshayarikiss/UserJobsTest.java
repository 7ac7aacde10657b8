/*
 * Covers the user build's screens: the splash delay, the category list with images and banner, the
 * header icons, opening a category, and the copy, share, speak and like actions on a shayari row.
 * Favourites are checked both on screen and in the shared-preferences file that holds them, whose
 * numbered slots are blanked rather than removed. Where a screen is closed and more data pushed,
 * the test shows its list no longer updates.
 */
package com.fenvalia.loveshayarikiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class UserJobsTest extends AppTest {

    @Test
    public void splashOpensMainActivityAfterTwoSeconds() {
        Screen_Splash splash = Robolectric.buildActivity(Screen_Splash.class).setup().get();
        // After 1 s nothing has been started; only after a further second does MainActivity start
        // and the splash finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityListsEveryCategoryWithItsImageAndABanner() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "love.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        category("Love", "file://" + image);
        category("Sad", "");
        MainActivity main = open(MainActivity.class);

        assertEquals(Arrays.asList("Love", "Sad"), texts(main, R.id.rv_cat, R.id.tv_cat_text));
        ImageView loaded = row(main, R.id.rv_cat, 0).findViewById(R.id.iv_cat_img);
        // The image loads off the main thread, so this polls up to 100 times with 50 ms sleeps,
        // about 5 s in all, idling the looper each time so the result can reach the view.
        for (int i = 0; i < 100 && loaded.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(loaded.getDrawable());
        assertEquals("Ad", banner(main));

        // After MainActivity is destroyed, a new category does not reach its list, which keeps the
        // two rows it had.
        close(main);
        category("Later", "");
        assertEquals(2, count(main, R.id.rv_cat));
    }

    @Test
    public void mainHeaderOpensFavouritesAndSettingsAndGoesBack() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.img_Like));
        assertEquals(Screen_Fevorite_Shy.class.getName(), next().getComponent().getClassName());
        click(main.findViewById(R.id.img_settings));
        assertEquals(Screen_Settings.class.getName(), next().getComponent().getClassName());
        // The left header block finishes MainActivity, which is the go-back case.
        click(main.findViewById(R.id.block_left));
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingACategoryOpensItsShayariAndEverySecondTapShowsAnInterstitial() {
        category("Love", "");
        MainActivity main = open(MainActivity.class);
        // Every tap opens Screen_Shayari with cat_text "Love"; on tap 2 the "FadeMove" tag holds
        // one "displayed" log and on tap 4 two, so tap / 2 gives the count expected, one
        // interstitial per second tap.
        for (int tap = 1; tap <= 4; tap++) {
            click(row(main, R.id.rv_cat, 0));
            Intent opened = next();
            assertEquals(Screen_Shayari.class.getName(), opened.getComponent().getClassName());
            assertEquals("Love", opened.getStringExtra("cat_text"));
            if (tap % 2 == 0) {
                assertEquals(tap / 2, ShadowLog.getLogsForTag("FadeMove").stream()
                        .filter(log -> log.msg.equals("Interstitial ad displayed.")).count());
            }
        }
    }

    @Test
    public void screenShayariHeadsWithItsCategoryAndListsOnlyItsShayari() {
        shayari("Love", "first love");
        shayari("Sad", "tears");
        shayari("Love", "second love");
        // A node with text but no category_name must not appear under any category.
        FirebaseDatabase.getInstance().getReference("Shayari").push().child("shayari_text").setValue("no category");
        Screen_Shayari screen = open(Screen_Shayari.class, "cat_text", "Love");

        assertEquals("Love", ((TextView) screen.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals(Arrays.asList("first love", "second love"), texts(screen, R.id.rv_shayari, R.id.tv_shy_text));
        assertEquals("Ad", banner(screen));

        close(screen);
        shayari("Love", "third love");
        // Once the screen is closed and another Love shayari pushed, its list is expected to have
        // no adapter at all.
        assertNull(((RecyclerView) screen.findViewById(R.id.rv_shayari)).getAdapter());
    }

    /**
     * Seeds one Love shayari and returns the first row of a freshly opened Screen_Shayari, which
     * is that shayari.
     */
    private View shayariRow(String text) {
        shayari("Love", text);
        return row(open(Screen_Shayari.class, "cat_text", "Love"), R.id.rv_shayari, 0);
    }

    @Test
    public void copyPutsTheShayariOnTheClipboard() {
        click(shayariRow("copy me").findViewById(R.id.iv_copy));
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheShayariThroughAChooser() {
        click(shayariRow("share me").findViewById(R.id.iv_share));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("share me", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakReadsTheShayariAloud() {
        View row = shayariRow("speak me");
        click(row.findViewById(R.id.iv_text_to_speek));
        assertEquals("Playing...", ShadowToast.getTextOfLatestToast());
        // The last engine created is the one the row spoke through, and closing its screen must
        // shut it down.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("speak me", shadowOf(engine).getLastSpokenText());

        close((Activity) row.getContext());
        assertTrue(shadowOf(engine).isShutdown());
    }

    /**
     * The tests read the same private preferences file that holds the favourites.
     */
    private static SharedPreferences favourites() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_Fav_Shy_List", Context.MODE_PRIVATE);
    }

    /**
     * Identifies which drawable resource the like icon was created from, to tell liked from
     * unliked.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeSavesTheShayariAndSavedRowsShowLiked() {
        String liked = shayari("Love", "liked");
        shayari("Love", "not liked");
        Screen_Shayari screen = open(Screen_Shayari.class, "cat_text", "Love");
        assertEquals(R.drawable.ic_unlike, icon(row(screen, R.id.rv_shayari, 0)));
        click(row(screen, R.id.rv_shayari, 0).findViewById(R.id.iv_like));

        // Slots are numbered from 1: the first like sets fav_shy_count to 1 and stores the liked
        // shayari's push key under fav_shy_cat1.
        assertEquals(1, favourites().getInt("fav_shy_count", 0));
        assertEquals(liked, favourites().getString("fav_shy_cat1", null));
        assertEquals(R.drawable.ic_like, icon(row(screen, R.id.rv_shayari, 0)));
        Screen_Shayari again = open(Screen_Shayari.class, "cat_text", "Love");
        // A screen opened later still marks the saved shayari as liked and the other as unliked,
        // so the state comes from the stored keys.
        assertEquals(R.drawable.ic_like, icon(row(again, R.id.rv_shayari, 0)));
        assertEquals(R.drawable.ic_unlike, icon(row(again, R.id.rv_shayari, 1)));
    }

    @Test
    public void favouritesListTheSavedShayariAndRemovingBlanksTheirSlots() {
        String first = shayari("Love", "first");
        String second = shayari("Sad", "second");
        click(row(open(Screen_Shayari.class, "cat_text", "Love"), R.id.rv_shayari, 0).findViewById(R.id.iv_like));
        click(row(open(Screen_Shayari.class, "cat_text", "Sad"), R.id.rv_shayari, 0).findViewById(R.id.iv_like));
        Screen_Fevorite_Shy screen = open(Screen_Fevorite_Shy.class);
        assertEquals(Arrays.asList("first", "second"), texts(screen, R.id.rv_fav_shy, R.id.tv_shy_text));
        assertEquals(R.drawable.ic_like, icon(row(screen, R.id.rv_fav_shy, 1)));

        // Unliking the first favourite blanks slot 1 to "" but keeps slot 2 and the count at 2, so
        // slots are never renumbered; the list then shows only "second".
        click(row(screen, R.id.rv_fav_shy, 0).findViewById(R.id.iv_like));
        assertEquals("Removed!", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("second"), texts(screen, R.id.rv_fav_shy, R.id.tv_shy_text));
        assertEquals("", favourites().getString("fav_shy_cat1", null));
        assertEquals(second, favourites().getString("fav_shy_cat2", null));
        assertEquals(2, favourites().getInt("fav_shy_count", 0));

        click(row(screen, R.id.rv_fav_shy, 0).findViewById(R.id.iv_like));
        assertEquals(Collections.emptyList(), texts(screen, R.id.rv_fav_shy, R.id.tv_shy_text));
        // Removing the last favourite blanks its slot too, and the list becomes empty.
        assertEquals("", favourites().getString("fav_shy_cat2", null));
    }

    @Test
    public void favouritesLeaveOutAShayariDeletedSinceItWasSaved() {
        String gone = shayari("Love", "gone");
        shayari("Love", "kept");
        Screen_Shayari screen = open(Screen_Shayari.class, "cat_text", "Love");
        click(row(screen, R.id.rv_shayari, 0).findViewById(R.id.iv_like));
        click(row(screen, R.id.rv_shayari, 1).findViewById(R.id.iv_like));
        // The liked node is deleted after saving, so its key stays in preferences but
        // Screen_Fevorite_Shy lists only the shayari that still exists.
        FirebaseDatabase.getInstance().getReference("Shayari").child(gone).removeValue();
        assertEquals(Collections.singletonList("kept"), texts(open(Screen_Fevorite_Shy.class), R.id.rv_fav_shy, R.id.tv_shy_text));
    }

    @Test
    public void favouritesWithNoneSavedSaySo() {
        open(Screen_Fevorite_Shy.class);
        // With nothing saved, opening favourites shows this toast.
        assertEquals("No Shayari in Favorite", ShadowToast.getTextOfLatestToast());
    }
}
