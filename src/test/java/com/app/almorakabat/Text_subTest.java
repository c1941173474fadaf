/*
 * Tests the reading screen Text_sub. Each test opens it the way a user does: it starts the app,
 * taps an entry, and builds the screen from the started intent. The tests check the title and text
 * shown, font size steps kept under "size" in the default shared preferences, navigation back
 * home, sharing, and the fallback when the stored entry number is out of range.
 */
package com.app.almorakabat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Text_subTest {

    /** Starts the app, taps the entry and opens the reading screen it starts. */
    private static Activity open(int entry) throws Exception {
        Activity home = StartApp.launch();
        home.findViewById(entry).performClick();
        // The intent from the tap is consumed here, so the chapter reads the entry number that the
        // tap just stored.
        return Robolectric.buildActivity(Text_sub.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity chapter, int id) {
        return ((TextView) chapter.findViewById(id)).getText().toString();
    }

    /**
     * getTextSize returns pixels, so the expected sp value is converted with the screen's display
     * metrics; the 0.01 tolerance absorbs float rounding.
     */
    private static void assertSize(Activity chapter, int sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                chapter.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) chapter.findViewById(R.id.textview_data)).getTextSize(), 0.01f);
    }

    @Test
    public void showsTheTappedChapterAtTheDefaultSize() throws Exception {
        Activity chapter = open(R.id.buttonintro2);
        assertEquals("مقدمة المؤلف", text(chapter, R.id.one_one));
        assertTrue(text(chapter, R.id.textview_data).startsWith("مقدمة المؤلف\n"));
        // With no stored size, the text starts at 30 sp.
        assertSize(chapter, 30);
    }

    @Test
    public void sizeStepsByTwoWithinBoundsAndIsKeptForTheNextChapter() throws Exception {
        Activity chapter = open(R.id.button1);
        // From 30, each size-up adds 2 up to a cap of 35: 30 to 32 to 34, then 36 is clamped to
        // 35, and a further tap stays at 35.
        int[] up = {32, 34, 35, 35};
        for (int sp : up) {
            shadowOf(chapter).clickMenuItem(R.id.sizeup);
            assertSize(chapter, sp);
            assertEquals(sp, PreferenceManager.getDefaultSharedPreferences(chapter).getInt("size", 0));
        }
        int expected = 35;
        // Twelve size-downs from 35 give 33, 31 and so on down to 15 after ten taps; the eleventh
        // tap would give 13, which is clamped to the floor of 14, and the twelfth stays at 14.
        for (int i = 0; i < 12; i++) {
            shadowOf(chapter).clickMenuItem(R.id.sizedown);
            expected = Math.max(14, expected - 2);
            assertSize(chapter, expected);
        }
        assertEquals(14, PreferenceManager.getDefaultSharedPreferences(chapter).getInt("size", 0));
        // A newly opened chapter starts at the stored 14, showing that the size carries over to
        // later chapters.
        assertSize(open(R.id.button2), 14);
    }

    @Test
    public void homeUpAndBackCloseTheChapter() throws Exception {
        Activity chapter = open(R.id.button4);
        // The custom home item starts MainActivity and also finishes the chapter, while the
        // action-bar up item and back only finish it.
        shadowOf(chapter).clickMenuItem(R.id.homebutton);
        assertEquals(MainActivity.class.getName(),
                shadowOf(chapter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chapter.isFinishing());

        chapter = open(R.id.button4);
        shadowOf(chapter).clickMenuItem(android.R.id.home);
        assertTrue(chapter.isFinishing());

        chapter = open(R.id.button4);
        chapter.onBackPressed();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void shareSendsTheTitleAndTheText() throws Exception {
        Activity chapter = open(R.id.buttonintro1);
        shadowOf(chapter).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(chapter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, then a colon, a space and a newline, then the body.
        assertEquals(text(chapter, R.id.one_one) + ": \n" + text(chapter, R.id.textview_data), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anIndexOutsideTheBookFallsBackToTheFirstText() {
        // 20 is past 19, the highest entry number the home screen stores; commit writes the value
        // before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).edit().putInt("Buttonclicked", 20).commit();
        // Built without an intent, so the chapter depends only on the stored number.
        Activity chapter = Robolectric.buildActivity(Text_sub.class).setup().get();
        // Out of range, the title stays blank, the body falls back to the first text, and sharing
        // sends no EXTRA_TEXT.
        assertEquals("", text(chapter, R.id.one_one));
        assertTrue(text(chapter, R.id.textview_data).startsWith("تــقــريــظ\n"));
        shadowOf(chapter).clickMenuItem(R.id.share);
        Intent send = shadowOf(chapter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
    }
}
