/*
 * Shared base for the Robolectric tests. Before each test it turns the admin flag off, drops the
 * database singleton and forgets every open screen. The helpers seed and read nodes synchronously
 * by idling the main looper; open and follow build activities through ActivityControllers kept in
 * a map so that close can later destroy them; the rest read rows and texts from a screen's lists.
 */
package com.fenvalia.loveshayarikiss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each test, as Robolectric runs it in a new app process, on a new empty database; seeds it
 * through the same calls that the app makes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Maps each activity built by open or follow to its controller; close looks it up there, so
     * only screens built that way can be closed, and clearing it before each test drops the
     * previous test's screens.
     */
    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void newDatabase() throws Exception {
        WebService.IS_ADMIN_APP = false;
        // Sets the static field named instance to null, so the next getInstance call cannot return
        // the previous test's database object.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        screens.clear();
    }

    static String category(String name, String url) {
        return push("Category", "category_name", name, "category_img_url", url);
    }

    static String shayari(String category, String text) {
        return push("Shayari", "category_name", category, "shayari_text", text);
    }

    /**
     * children are name-value pairs, so the count must be even; an odd count reads past the end at
     * children[i + 1]. For example, ("Category", "category_name", "Love", "category_img_url", "")
     * pushes one node with those two children.
     */
    private static String push(String node, String... children) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < children.length; i += 2) {
            values.put(children[i], children[i + 1]);
        }
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(node).push();
        reference.setValue(values);
        // Reads the node back through value, which idles the looper so the write has settled, and
        // returns the new push key for later path checks.
        return value(reference).getKey();
    }

    /** The node as a listener of the app gets it. */
    static DataSnapshot value(Query query) {
        // A one-element array lets the anonymous listener hand back the snapshot; if the listener
        // never fires before the looper is idle, null is returned.
        DataSnapshot[] value = new DataSnapshot[1];
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the main looper's pending tasks so the listener has been called before value[0] is
        // read.
        idle();
        return value[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after the click so that any writes, toasts or started activities it causes have
     * settled before the test asserts.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * extras are key-value pairs, put in order as string extras.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent, screen);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // setup takes the activity through create, start and resume, then the controller is stored
        // so close can destroy it later.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Closes the screen for good, as leaving it with back does. */
    static void close(Activity screen) {
        // Runs pause, stop and destroy on the stored controller, then idles so listener removal
        // and other teardown take effect.
        screens.get(screen).pause().stop().destroy();
        idle();
    }

    static int count(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    static Intent next() {
        // Pops the oldest started intent not yet read, or null when none is left, as the splash
        // test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app started last, as asserted, with the intent that started it. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = next();
        // Fails unless the last intent started the expected class, then builds that class with the
        // very same intent so its extras arrive.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent, screen);
    }

    static CharSequence banner(Activity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0)).getText();
    }

    static View row(Activity screen, int list, int position) {
        // Returns null for a position that is not laid out on screen.
        return ((RecyclerView) screen.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Reads only rows attached to the RecyclerView, in child order, so rows scrolled out of view
     * are not counted.
     */
    static List<String> texts(Activity screen, int list, int text) {
        RecyclerView rows = screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(text)).getText().toString());
        }
        return texts;
    }
}
