/*
 * Tests the home screen of MainActivity against rows inserted straight into "diary_table" through
 * DatabaseHelper. It covers the entry count text, the date header, calendar month navigation and
 * swipes, the Today button, the drawer, the mood filter, and the row and calendar cell adapters.
 * Static helpers build dates in the same "d, MMMM yyyy" form the header shows, find calendar cells
 * by date, and read texts and row counts by view id. The shown month, the selected cell and the
 * lock flag are static fields, so reset() restores them before each test. tick() keeps the clock
 * ahead so that taps made later in a test still register.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import javax.imageio.ImageIO;

import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Mood values exactly as written to the MOOD column: an emoji code point, two spaces, then the
     * name. The trailing space in SAD is part of the value.
     */
    static final String SAD = new String(Character.toChars(0x1F614)) + "  Sad ";
    static final String VERY_SAD = new String(Character.toChars(0x1F62D)) + "  Very Sad";
    static final String HAPPY = new String(Character.toChars(0x1F600)) + "  Happy";

    /** Clock past the 1 s tap guards, calendar on today's month, no lock. */
    @Before
    public void setUp() {
        reset();
    }

    static void reset() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        CustomCalendarView.currentCalendar = Calendar.getInstance();
        CustomCalendarView.selectedPosition = -1;
        MainActivity.lockPending = 0;
    }

    static String day(Calendar c) {
        // The same format as the date header: day 5 of a month gives "5, " followed by the full
        // month name and the year.
        return new SimpleDateFormat("d, MMMM yyyy").format(c.getTime());
    }

    /** Another day of this month: the 1st, or the 2nd on the 1st. */
    static Calendar otherDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        return c;
    }

    /**
     * Inserts one row and returns the row id from SQLiteDatabase.insert. TIME is fixed, and
     * FILEPATH may be null, empty or a comma-separated list of paths. The helper is closed after
     * each insert.
     */
    static long add(String title, String text, String mood, String date, String path) {
        ContentValues cv = new ContentValues();
        cv.put("TITLE", title);
        cv.put("DESCRIPTION", text);
        cv.put("MOOD", mood);
        cv.put("DATE", date);
        cv.put("TIME", "09:30 AM");
        cv.put("FILEPATH", path);
        DatabaseHelper h = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long id = h.getWritableDatabase().insert("diary_table", null, cv);
        h.close();
        return id;
    }

    /**
     * Writes a real 8 by 6 RGB PNG into the cache directory, so photo rows point at files that can
     * be decoded.
     */
    static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** How many times this process has the given file open (Linux's fd table). */
    static int openFiles(File file) throws Exception {
        int n = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath())) n++;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        return n;
    }

    /**
     * Runs the queued main-thread work, then moves the clock two seconds on, so a following tap
     * comes more than the guard interval later.
     */
    static void tick() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** Taps the calendar cell of the given day of the shown month. */
    static void tapDay(MainActivity a, int dayOfMonth) {
        GridView grid = a.findViewById(R.id.calendar_grid);
        int i = cell(grid, dayOfMonth);
        // performItemClick passes the cell view, its position and an id to the grid's item click
        // listener, as a real tap does.
        grid.performItemClick(grid.getChildAt(i), i, i);
    }

    /** The grid position of the given day of the shown month. */
    static int cell(GridView grid, int dayOfMonth) {
        // Items are Dates. The month check skips cells from the previous or next month that carry
        // the same day number, such as a 1 among the trailing cells.
        for (int i = 0; i < grid.getCount(); i++) {
            Date d = (Date) grid.getItemAtPosition(i);
            if (d.getDate() == dayOfMonth && d.getMonth() == CustomCalendarView.currentCalendar.get(Calendar.MONTH)) return i;
        }
        throw new AssertionError("no cell " + dayOfMonth);
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(MainActivity a) {
        // Counts adapter items rather than laid-out children, so no layout pass is needed.
        return ((RecyclerView) a.findViewById(R.id.rcvMainEntries)).getAdapter().getItemCount();
    }

    private void swipe(View v, float dx) {
        // Sends a down, a move halfway and an up 40 ms apart along x, all at y 100. A dx of 300
        // brings up the previous month and a dx of -300 goes forward again, as the test asserts.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx / 2, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + dx, 100, 0));
    }

    @Test
    public void mainScreenCountsDaysMonthsAndDrawer() {
        Calendar now = Calendar.getInstance();
        String today = day(now);
        // A controller is kept so that pause and resume can make the screen reload after rows are
        // inserted directly.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // No rows read "No diary", one row reads "1 Diary", and more read as a count followed by
        // "Diaries".
        assertEquals("No diary", text(a, R.id.txtLength));
        assertEquals(today, text(a, R.id.txtCurrentDate));

        add("One", "first", HAPPY, today, null);
        // The new row shows only after pause().resume().
        c.pause().resume();
        assertEquals("1 Diary", text(a, R.id.txtLength));
        add("Two", "second", SAD, today, null);
        Calendar other = otherDay();
        // The row on the other day is not part of today's count of 2.
        add("Other", "other day", HAPPY, day(other), null);
        c.pause().resume();
        assertEquals("2 Diaries", text(a, R.id.txtLength));
        assertEquals(2, rows(a));

        // Tapping another day switches the header and narrows the list to that day's single row.
        tapDay(a, other.get(Calendar.DAY_OF_MONTH));
        assertEquals(day(other), text(a, R.id.txtCurrentDate));
        assertEquals("1 Diary", text(a, R.id.txtLength));
        assertEquals(1, rows(a));

        View todayButton = a.findViewById(R.id.btnToday);
        // Today is hidden while the current month is shown and becomes visible once another month
        // is shown.
        assertEquals(View.GONE, todayButton.getVisibility());
        a.findViewById(R.id.calendar_next_button).performClick();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("MMM yyyy").format(next.getTime()), text(a, R.id.calendar_date_display));
        assertEquals(View.VISIBLE, todayButton.getVisibility());
        // Today goes back to the current month and today's date, so the count is today's 2 again.
        todayButton.performClick();
        assertEquals(View.GONE, todayButton.getVisibility());
        assertEquals(today, text(a, R.id.txtCurrentDate));
        assertEquals("2 Diaries", text(a, R.id.txtLength));
        c.pause().resume(); // back from another screen: still today
        assertEquals("2 Diaries", text(a, R.id.txtLength));

        a.findViewById(R.id.calendar_prev_button).performClick();
        assertEquals(View.VISIBLE, todayButton.getVisibility());
        todayButton.performClick();
        // A swipe to the right shows the previous month. next was one month ahead, so subtracting
        // two months gives the month before the current one.
        swipe(a.findViewById(R.id.calendar_grid), 300);
        next.add(Calendar.MONTH, -2);
        assertEquals(new SimpleDateFormat("MMM yyyy").format(next.getTime()), text(a, R.id.calendar_date_display));
        assertEquals(View.VISIBLE, todayButton.getVisibility());
        // The swipe back returns to the current month and hides Today again.
        swipe(a.findViewById(R.id.calendar_grid), -300);
        assertEquals(View.GONE, todayButton.getVisibility());

        // The idles and clock jumps around computeScroll let the opening of the drawer finish
        // before isDrawerOpen is checked.
        a.findViewById(R.id.btnMenu).performClick();
        tick();
        a.drawerLayout.computeScroll(); // the frame that moves the drawer
        tick();
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
    }

    /**
     * Idles first so the mood list has bound its holders, and again afterwards so the work the
     * click posts runs.
     */
    private static void tapMood(MainActivity a, int position) {
        RecyclerView moods = a.findViewById(R.id.rcMood);
        shadowOf(Looper.getMainLooper()).idle();
        moods.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String firstTitle(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.rcvMainEntries);
        // Idles so the entries list has laid out its first child before getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(0).findViewById(R.id.rctxtTitle)).getText().toString();
    }

    @Test
    public void moodFilterShowsOnlyThatMood() {
        String today = day(Calendar.getInstance());
        add("Low", "a", SAD, today, null);
        add("Lower", "b", VERY_SAD, today, null);
        add("Up", "c", HAPPY, today, null);
        Calendar other = otherDay();
        add("Elsewhere", "d", VERY_SAD, day(other), null);
        add("Elsewhere too", "e", HAPPY, day(other), null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only today's three rows are counted; the two on the other day are not.
        assertEquals("3 Diaries", text(a, R.id.txtLength));
        tapMood(a, 1); // filter off: a tap selects nothing
        assertEquals("Happy", text(a, R.id.txtMoodName));
        assertEquals(3, rows(a));

        // With the filter on and no mood chosen yet, the list is empty.
        a.filterSwitch.performClick();
        assertEquals(0, rows(a));
        tapMood(a, 1); // "Sad "
        // Among today's rows, only "Low" carries SAD.
        assertEquals("1 Diary", text(a, R.id.txtLength));
        assertEquals("Low", firstTitle(a));
        tapMood(a, 5); // "Very Sad"
        assertEquals("1 Diary", text(a, R.id.txtLength));
        assertEquals("Lower", firstTitle(a));
        tapMood(a, 2); // "Excited": none today
        assertEquals("No diary", text(a, R.id.txtLength));
        tapMood(a, 5);
        tapDay(a, other.get(Calendar.DAY_OF_MONTH)); // another day, same mood
        assertEquals("1 Diary", text(a, R.id.txtLength));
        assertEquals("Elsewhere", firstTitle(a));

        // Turning the filter off while the other day is still selected shows both of that day's
        // rows, whatever their mood.
        a.filterSwitch.performClick();
        assertEquals("2 Diaries", text(a, R.id.txtLength));
        assertEquals(2, rows(a));
    }

    @Test
    public void calendarCellReusedForThisMonthShowsAndEventDayIsMarked() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = a.calendarView.calendarGrid;
        View nextMonth = grid.getAdapter().getView(41, null, grid); // the last cell is always next month's
        // Cells outside the shown month are hidden.
        assertEquals(View.GONE, nextMonth.getVisibility());
        Calendar other = otherDay();
        int i = cell(grid, other.get(Calendar.DAY_OF_MONTH));
        // When that hidden view is passed as convertView for a cell of this month, it must become
        // visible again, so reused cells do not stay GONE.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(i, nextMonth, grid).getVisibility());

        HashSet<Date> events = new HashSet<>();
        events.add(other.getTime());
        // refresh takes the days to mark as Dates; a marked cell gets a background and black text.
        a.calendarView.refresh(events);
        TextView marked = (TextView) grid.getAdapter().getView(i, null, grid);
        assertNotNull(marked.getBackground());
        assertEquals(Color.BLACK, marked.getCurrentTextColor());
    }

    @Test
    public void filterOnWhenScreenIsRecreated() {
        // One happy row is inserted for today. After recreation, both the count and the list show
        // that row.
        add("Up", "c", HAPPY, day(Calendar.getInstance()), null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().filterSwitch.performClick();
        c.recreate();
        assertEquals("1 Diary", text(c.get(), R.id.txtLength));
        assertEquals(1, rows(c.get()));
    }

    @Test
    public void entryRowReusedForEntryWithPhotosShowsPhoto() throws Exception {
        String today = day(Calendar.getInstance());
        // FILEPATH is empty for the first row and holds two comma-separated PNG paths for the
        // second.
        add("Blank", "a", HAPPY, today, "");
        add("Photos", "b", HAPPY, today, png("a.png").getPath() + "," + png("b.png").getPath());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView.Adapter list = a.entriesRecycler.getAdapter();
        // One holder is created and bound twice, as recycling does. Binding the photo row after
        // the blank row must make the image view visible again.
        RecyclerView.ViewHolder row = list.createViewHolder(a.entriesRecycler, 0);
        list.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rcImg).getVisibility());
        list.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.rcImg).getVisibility());
    }
}
