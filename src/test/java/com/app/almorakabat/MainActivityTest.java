/*
 * Robolectric tests that drive the home screen, freshly started through StartApp.launch before
 * each test, by tapping its buttons and menu items and reading the intents the shadow activity
 * records. Header buttons show or hide their child entries and swap the arrow drawn on their right
 * edge. Entry taps store the entry's number under "Buttonclicked" in the default shared
 * preferences and start Text_sub, which each test then builds from that intent to check the
 * chapter it shows.
 */
package com.app.almorakabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.app.almorakabat";
    /**
     * HEADERS and CHILDREN are parallel: CHILDREN[h] lists the entries that HEADERS[h] shows and
     * hides.
     */
    private static final int[] HEADERS = {R.id.button3, R.id.button9, R.id.button10};
    private static final int[][] CHILDREN = {
            {R.id.button3_1, R.id.button3_2},
            {R.id.button9_1, R.id.button9_2, R.id.button9_3},
            {R.id.button10_1, R.id.button10_2}};

    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = StartApp.launch();
    }

    /**
     * Taps a menu item and returns the intent it started; getNextStartedActivity removes that
     * intent from the queue, so each call sees only the latest start.
     */
    private Intent menu(int id) {
        shadowOf(home).clickMenuItem(id);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom); the
     * shadow reports the drawable resource it came from, so it can be compared with R.drawable
     * ids.
     */
    private int arrow(int header) {
        Button button = home.findViewById(header);
        return shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void homeShowsEveryEntryWithHeadersCollapsed() {
        assertTrue(home instanceof MainActivity);
        // Only top-level entries are listed; the header children are checked separately because
        // they start hidden.
        int[] entries = {R.id.buttonintro1, R.id.buttonintro2, R.id.button1, R.id.button2, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button11, R.id.button12,
                R.id.buttonoutro};
        for (int id : entries) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        for (int h = 0; h < HEADERS.length; h++) {
            assertEquals(R.drawable.ic_action_down, arrow(HEADERS[h]));
            for (int child : CHILDREN[h]) {
                assertEquals(View.GONE, home.findViewById(child).getVisibility());
            }
        }
    }

    @Test
    public void tappingAnEntryStoresItsNumberAndOpensItsChapter() {
        // Expands the button9 group first so button9_2 is visible when it is tapped, as it would
        // be for a user.
        home.findViewById(R.id.button9).performClick();
        // Each pair is a view id and the number it must store; for example, button9_2 stores 13
        // and buttonoutro stores 19.
        int[][] taps = {{R.id.buttonintro1, 1}, {R.id.button1, 3}, {R.id.button9_2, 13}, {R.id.buttonoutro, 19}};
        for (int[] tap : taps) {
            Button entry = home.findViewById(tap[0]);
            entry.performClick();
            // The default of 0 makes a missing key fail the check instead of passing by chance.
            assertEquals(tap[1], PreferenceManager.getDefaultSharedPreferences(home).getInt("Buttonclicked", 0));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(Text_sub.class.getName(), started.getComponent().getClassName());
            // Building Text_sub with the started intent makes it read the number stored just
            // before.
            Activity chapter = Robolectric.buildActivity(Text_sub.class, started).setup().get();
            String title = ((TextView) chapter.findViewById(R.id.one_one)).getText().toString();
            assertEquals(entry.getText().toString(), title);
            // The chapter body must begin with its own title followed by a newline.
            assertTrue(((TextView) chapter.findViewById(R.id.textview_data)).getText().toString().startsWith(title + "\n"));
        }
    }

    @Test
    public void headersExpandAndCollapseTheirEntries() {
        // Two clicks on the same header must expand and then collapse it, returning both the arrow
        // and the child visibility to their starting state.
        for (int h = 0; h < HEADERS.length; h++) {
            home.findViewById(HEADERS[h]).performClick();
            assertEquals(R.drawable.ic_action_up, arrow(HEADERS[h]));
            for (int child : CHILDREN[h]) {
                assertEquals(View.VISIBLE, home.findViewById(child).getVisibility());
            }
            home.findViewById(HEADERS[h]).performClick();
            assertEquals(R.drawable.ic_action_down, arrow(HEADERS[h]));
            for (int child : CHILDREN[h]) {
                assertEquals(View.GONE, home.findViewById(child).getVisibility());
            }
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = menu(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        Intent started = menu(R.id.about);
        assertEquals(About_Activity.class.getName(), started.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(About_Activity.class, started).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        // Searches the whole window for views showing the about text; exactly one must match.
        about.getWindow().getDecorView().findViewsWithText(shown, about.getString(R.string.about_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void rateAndOtherAppsOpenTheirStoreLinks() {
        Intent rate = menu(R.id.rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        Intent others = menu(R.id.otherapps);
        assertEquals(Intent.ACTION_VIEW, others.getAction());
        // Only the prefix is checked, so the developer id itself is not pinned here.
        assertTrue(others.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void backFinishesTheHomeScreen() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
