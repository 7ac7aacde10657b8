/*
 * Drives the admin build's screens end to end: each test turns on the admin flag, seeds categories
 * and shayari, opens screens, clicks rows, buttons and icons, then checks both the visible lists
 * and the stored nodes. Several tests close a screen, push another node and check that the list
 * count does not change, which shows the screen's database listener stops when it is destroyed.
 */
package com.fenvalia.loveshayarikiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class AdminJobsTest extends AppTest {

    @Before
    public void adminBuild() {
        WebService.IS_ADMIN_APP = true;
    }

    /**
     * Reads the node at a slash-separated path once, after the looper has gone idle; for a node
     * that does not exist, the snapshot's value is null.
     */
    private static DataSnapshot node(String path) {
        return value(FirebaseDatabase.getInstance().getReference(path));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * getError returns null when no error has been set on that field, which the tests use to show
     * that a field was not flagged.
     */
    private static CharSequence error(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    /**
     * idleFor moves the main looper's clock ahead 2 s, long enough for the splash delay to pass,
     * so follow can open the screen it started.
     */
    @Test
    public void splashOpensTheAdminPanelsTwoColumnGrid() {
        category("Love", "");
        category("Sad", "");
        Robolectric.buildActivity(Screen_Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screen_Admin_Panel panel = follow(Screen_Admin_Panel.class);
        // Checks that the admin panel lays its categories out two to a row.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) panel.findViewById(R.id.rv_cat)).getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Love", "Sad"), texts(panel, R.id.rv_cat, R.id.tv_cat_text));

        // After the panel is destroyed, a newly pushed category must not reach it, so its count
        // stays at the two it had.
        close(panel);
        category("Later", "");
        assertEquals(2, count(panel, R.id.rv_cat));
    }

    @Test
    public void addCategoryPushesItClearsTheFormAndTheGridShowsIt() {
        Screen_Admin_Panel panel = open(Screen_Admin_Panel.class);
        click(panel.findViewById(R.id.fab_add_category));
        Screen_Add_Category form = follow(Screen_Add_Category.class);
        // The add button starts the form with edit_mode "0".
        assertEquals("0", form.getIntent().getStringExtra("edit_mode"));
        type(form, R.id.et_category_name, " Love ");
        type(form, R.id.et_category_url, "https://img.example/love.png");
        click(form.findViewById(R.id.btn_add_category));

        assertEquals("Added Successful", ShadowToast.getTextOfLatestToast());
        // Both fields must be empty after a successful add; joining them gives "" only if each one
        // is.
        assertEquals("", text(form, R.id.et_category_name) + text(form, R.id.et_category_url));
        DataSnapshot added = node("Category").getChildren().iterator().next();
        assertEquals("Love", added.child("category_name").getValue());
        assertEquals("https://img.example/love.png", added.child("category_img_url").getValue());
        // The panel opened before the add is still listening and shows the new category without
        // being reopened.
        assertEquals(Collections.singletonList("Love"), texts(panel, R.id.rv_cat, R.id.tv_cat_text));

        // A mode of "2" also saves as an add, not an update.
        Screen_Add_Category other = open(Screen_Add_Category.class, "edit_mode", "2");
        type(other, R.id.et_category_name, "Sad");
        type(other, R.id.et_category_url, "https://img.example/sad.png");
        click(other.findViewById(R.id.btn_add_category));
        assertEquals("Added Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Love", "Sad"), texts(panel, R.id.rv_cat, R.id.tv_cat_text));
    }

    @Test
    public void addCategoryRefusesEmptyFieldsAndANameAlreadyThere() {
        category("Love", "");
        Screen_Add_Category form = open(Screen_Add_Category.class, "edit_mode", "0");
        type(form, R.id.et_category_url, "https://img.example/x.png");
        click(form.findViewById(R.id.btn_add_category));
        // With the name empty, only the name field gets the error; the filled URL field stays
        // without one, and nothing is pushed.
        assertEquals("fill in this field", error(form, R.id.til_category_name));
        assertNull(error(form, R.id.til_category_url));

        // "  lOVE " is refused against the stored "Love", so the duplicate check ignores case and
        // surrounding spaces; the node count stays 1.
        type(form, R.id.et_category_name, "  lOVE ");
        click(form.findViewById(R.id.btn_add_category));
        assertEquals("Already Exits", error(form, R.id.til_category_name));
        assertEquals(1, node("Category").getChildrenCount());
    }

    @Test
    public void editCategoryUpdatesOnlyTheNodeOpened() {
        String love = category("Love", "https://img.example/love.png");
        String sad = category("Sad", "https://img.example/sad.png");
        click(row(open(Screen_Admin_Panel.class), R.id.rv_cat, 0).findViewById(R.id.iv_edit));
        Screen_Add_Category form = follow(Screen_Add_Category.class);
        // Opening from a row's edit icon passes edit_mode "1", and the form shows that node's
        // stored name and URL.
        assertEquals("1", form.getIntent().getStringExtra("edit_mode"));
        assertEquals("Love", text(form, R.id.et_category_name));
        assertEquals("https://img.example/love.png", text(form, R.id.et_category_url));

        type(form, R.id.et_category_name, "Romance");
        click(form.findViewById(R.id.btn_add_category));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        // The update rewrites only the opened node's key: its URL is unchanged, the other category
        // is untouched and no node is added.
        assertEquals("Romance", node("Category/" + love + "/category_name").getValue());
        assertEquals("https://img.example/love.png", node("Category/" + love + "/category_img_url").getValue());
        assertEquals("Sad", node("Category/" + sad + "/category_name").getValue());
        assertEquals(2, node("Category").getChildrenCount());

        type(form, R.id.et_category_url, "https://img.example/romance.png");
        click(form.findViewById(R.id.btn_add_category));
        // Saving again with the name "Romance", which now exists only on the node being edited,
        // raises no duplicate error, so an edit is not refused for keeping its own name.
        assertNull(error(form, R.id.til_category_name));
        assertEquals("https://img.example/romance.png", node("Category/" + love + "/category_img_url").getValue());
    }

    @Test
    public void deleteCategoryIsRefusedWhileShayariNameItAndRemovesItOtherwise() {
        category("Love", "");
        category("Sad", "");
        shayari("Love", "one");
        shayari("Love", "two");
        // "Lovely" is seeded so that the count below shows the match is exact: only the two "Love"
        // shayari are counted, giving "Contains 2 Shayari".
        shayari("Lovely", "three");
        Screen_Admin_Panel panel = open(Screen_Admin_Panel.class);

        click(row(panel, R.id.rv_cat, 0).findViewById(R.id.iv_delete));
        assertEquals("Can't Delete It Contains 2 Shayari", ShadowToast.getTextOfLatestToast());
        assertEquals(2, node("Category").getChildrenCount());

        // "Sad" has no shayari, so its delete goes through and the list and database each drop to
        // one category.
        click(row(panel, R.id.rv_cat, 1).findViewById(R.id.iv_delete));
        assertEquals(Collections.singletonList("Love"), texts(panel, R.id.rv_cat, R.id.tv_cat_text));
        assertEquals(1, node("Category").getChildrenCount());
    }

    @Test
    public void tappingACategoryListsItsShayariForEditingAndDeleteRemovesOne() {
        category("Love", "");
        shayari("Love", "stays");
        shayari("Sad", "other category");
        shayari("Love", "goes");
        click(row(open(Screen_Admin_Panel.class), R.id.rv_cat, 0));
        Screen_Shayari_Edit list = follow(Screen_Shayari_Edit.class);
        assertEquals("Love", text(list, R.id.tv_heading));
        // Only the Love shayari are listed, in the order they were pushed; the "Sad" one pushed
        // between them is left out.
        assertEquals(Arrays.asList("stays", "goes"), texts(list, R.id.rv_shayari, R.id.tv_shy_text));

        click(row(list, R.id.rv_shayari, 1).findViewById(R.id.iv_delete));
        assertEquals(Collections.singletonList("stays"), texts(list, R.id.rv_shayari, R.id.tv_shy_text));
        // Deleting "goes" removes its node, leaving "stays" and the other category's shayari, two
        // nodes in all.
        assertEquals(2, node("Shayari").getChildrenCount());

        close(list);
        shayari("Love", "later");
        // After the list screen is destroyed, a new Love shayari does not reach it and the count
        // stays 1.
        assertEquals(1, count(list, R.id.rv_shayari));
    }

    @Test
    public void addShayariOffersEveryCategoryRefusesEmptyTextAndPushesIt() {
        category("Love", "");
        category("Sad", "");
        Screen_Shayari_Edit list = open(Screen_Shayari_Edit.class, "cat_text", "Sad");
        click(list.findViewById(R.id.fab_add_Shayari));
        Screen_Add_Shayari form = follow(Screen_Add_Shayari.class);
        AutoCompleteTextView category = form.findViewById(R.id.auto_comp_shy_cat);
        // The form shows the category passed as cat_text to the list screen it was opened from.
        assertEquals("Sad", category.getText().toString());
        ListAdapter dropdown = category.getAdapter();
        assertEquals(2, dropdown.getCount());
        // The dropdown holds every category in stored order; getView is given the content view as
        // parent so the row can be inflated, and its text is the category name.
        assertEquals("Love", ((TextView) dropdown.getView(0, null, category.getRootView().findViewById(android.R.id.content))).getText());
        assertEquals("Sad", dropdown.getItem(1));

        click(form.findViewById(R.id.btn_add_shy));
        assertEquals("fill in this field", error(form, R.id.til_shy_text));
        // An empty text is flagged on the text field and nothing is written, so the Shayari node
        // does not exist yet.
        assertNull(node("Shayari").getValue());

        type(form, R.id.et_shy_text, "new shayari");
        click(form.findViewById(R.id.btn_add_shy));
        assertEquals("Added Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.et_shy_text));
        assertEquals(Collections.singletonList("new shayari"), texts(list, R.id.rv_shayari, R.id.tv_shy_text));
        // The flag is turned off here to open the user-side Screen_Shayari; AppTest's @Before
        // resets it before the next test.
        WebService.IS_ADMIN_APP = false;
        assertEquals(Collections.singletonList("new shayari"),
                texts(open(Screen_Shayari.class, "cat_text", "Sad"), R.id.rv_shayari, R.id.tv_shy_text));

        close(form);
        category("Later", "");
        // After the form is destroyed its dropdown keeps the two categories it had and does not
        // pick up the new one.
        assertEquals(2, category.getAdapter().getCount());
    }

    @Test
    public void editShayariUpdatesOnlyTheNodeOpened() {
        String edited = shayari("Love", "old text");
        String other = shayari("Love", "untouched");
        // Opens the edit form from the first row's edit icon; the form shows that shayari's
        // category and text.
        click(row(open(Screen_Shayari_Edit.class, "cat_text", "Love"), R.id.rv_shayari, 0).findViewById(R.id.iv_edit));
        Screen_Add_Shayari form = follow(Screen_Add_Shayari.class);
        assertEquals("Love", text(form, R.id.auto_comp_shy_cat));
        assertEquals("old text", text(form, R.id.et_shy_text));

        type(form, R.id.et_shy_text, "new text");
        click(form.findViewById(R.id.btn_add_shy));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        // The update rewrites only the opened node's text, keeps its category, and leaves the
        // other shayari untouched.
        assertEquals("new text", node("Shayari/" + edited + "/shayari_text").getValue());
        assertEquals("Love", node("Shayari/" + edited + "/category_name").getValue());
        assertEquals("untouched", node("Shayari/" + other + "/shayari_text").getValue());
    }
}
