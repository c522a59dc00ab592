/*
 * Tests the diary search screen under Robolectric. The screen is reached from the main screen's
 * search icon, offers an add button while no entries exist, and filters all stored entries as the
 * query changes. Entries come from MainActivityTest's add helper and are picked up when the
 * controller is paused and resumed. Results are read back through the adapter's item count and the
 * no-match message, and the second test checks that a typed query survives recreation.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() {
        // Runs before every test; the first test's "No diary found" toast and visible add button
        // rely on it leaving no entries behind.
        reset();
    }

    @Test
    public void searchFiltersAllEntriesAndOffersAddWhenEmpty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ImgSearch).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, open).setup();
        SearchActivity s = c.get();
        assertEquals("No diary found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, s.addButton.getVisibility());
        assertEquals(View.GONE, s.searchBox.getVisibility());
        s.addButton.performClick();
        Intent add = shadowOf(s).getNextStartedActivity();
        assertEquals(AddDataActivity.class.getName(), add.getComponent().getClassName());
        // The add button hands today's date to the add screen, in the same form day() gives for
        // the current calendar.
        assertEquals(day(Calendar.getInstance()), add.getStringExtra("Date"));

        add("Beach day", "sunny", HAPPY, "5, March 2024", null);
        add("Work", "meeting at the BEACH bar", SAD, "6, March 2024", null);
        add("Gym", "legs", SAD, "7, April 2024", null);
        // Pausing and resuming makes the screen reload, so the three entries added after it opened
        // replace the empty state.
        c.pause().resume();
        assertEquals(View.GONE, s.addButton.getVisibility());
        assertEquals(View.VISIBLE, s.searchBox.getVisibility());
        assertEquals(3, s.searchAdapter.getItemCount());

        // "beach" matches the title "Beach day" and the description "meeting at the BEACH bar", so
        // matching ignores case and looks at both fields; "Gym" is left out, giving 2.
        s.searchInput.setText("beach");
        assertEquals(2, s.searchAdapter.getItemCount());
        assertEquals(View.GONE, s.messageText.getVisibility());
        s.searchInput.setText("Zebra");
        assertEquals(0, s.searchAdapter.getItemCount());
        assertEquals(View.VISIBLE, s.messageText.getVisibility());
        s.searchInput.setText("");
        assertEquals(3, s.searchAdapter.getItemCount());
    }

    @Test
    public void typedQueryWhenScreenIsRecreated() {
        add("Beach day", "sunny", HAPPY, "5, March 2024", null);
        add("Gym", "legs", SAD, "7, April 2024", null);
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        c.get().searchInput.setText("beach");
        // Only "Beach day" matches after recreation, so the query is restored and applied to the
        // new list rather than reset to empty.
        c.recreate();
        assertEquals(1, c.get().searchAdapter.getItemCount());
    }
}
