package com.fenvalia.loveshayarikiss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app in its host, Robolectric, as the README says: Screen_Splash, the manifest's
 * launcher, then the screen that it opens after 2 s, whose heading and rows are printed.
 * The in-memory database starts empty, so two categories are written first.
 * Run: mvn -q test -Dtest=Start (add -Dadmin=true for the admin build).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        WebService.IS_ADMIN_APP = Boolean.getBoolean("admin");
        DatabaseReference categories = FirebaseDatabase.getInstance().getReference("Category");
        for (String name : new String[] {"Love", "Friendship"}) {
            Map<String, Object> category = new HashMap<>();
            category.put("category_name", name);
            category.put("category_img_url", "");
            categories.push().setValue(category);
        }

        Robolectric.buildActivity(Screen_Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(screen.getClass().getSimpleName() + ": "
                + ((TextView) screen.findViewById(R.id.tv_heading)).getText());
        RecyclerView rows = screen.findViewById(R.id.rv_cat);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + texts(rows.getChildAt(i)));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
