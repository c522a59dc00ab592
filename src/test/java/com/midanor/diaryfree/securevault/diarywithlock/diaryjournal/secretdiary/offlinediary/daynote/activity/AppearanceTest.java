/*
 * Drives MainActivity under Robolectric to check the font and colour picker sheet and the
 * wallpaper picker sheet. Each test opens a sheet through sheet(), which clicks the menu button
 * and then a drawer entry and looks the DialogFragment up by its fragment tag. It then taps rows
 * through tap(), after list() has checked the row count. Results are read back from the "PREFS"
 * shared preferences and from the restyled views, including on newly built SetUpReminder and
 * VPActivity screens, which shows that stored choices carry over to other screens. Static fields
 * on MainActivity and CustomCalendarView outlive one activity instance, so they are reset before
 * every test.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.Custom.CustomCalendarView;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import unnamed.DatabaseHelper;
import unnamed.FontPickerSheet;

/** The font and colour sheet and the wallpaper sheet, both opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class AppearanceTest {
    /**
     * Replaced by recreate() and by the test that rebuilds the screen after inserting a row, so
     * the helpers always act on the newest instance.
     */
    MainActivity main;
    /**
     * Read under the same "PREFS" name that the assertions expect both sheets to write to.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Static fields keep their values from one test to the next in the same JVM. RelockTest
        // sets lockPending to 1 so that the next resume starts the lock screen, and
        // selectedPosition -1 clears any calendar cell an earlier test picked.
        MainActivity.lockPending = 0;
        CustomCalendarView.selectedPosition = -1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs = main.getSharedPreferences("PREFS", 0);
    }

    /**
     * Runs every task queued on the paused main looper; clicks that post work, such as opening the
     * drawer or committing a fragment, take effect only after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer and taps one of its entries; returns the bottom sheet it shows. */
    DialogFragment sheet(View entry, String tag) {
        // Each idle lets the drawer open and then lets the fragment transaction commit before the
        // tag lookup. Without them findFragmentByTag returns null, the cast still passes, and
        // getDialog() throws.
        main.menuButton.performClick();
        idle();
        entry.performClick();
        idle();
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(f.getDialog().isShowing());
        return f;
    }

    /**
     * Fails early if the adapter holds a different number of rows than the test expects, such as
     * 13 fonts, 8 colours or 24 wallpapers.
     */
    static RecyclerView list(DialogFragment f, int id, int count) {
        RecyclerView rv = f.getDialog().findViewById(id);
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    static void tap(RecyclerView rv, int position) {
        // A RecyclerView has no size until it is measured and laid out, so there is no view holder
        // for the target row. Scrolling to it and laying out at 2000 by 400 makes the holder at
        // that position exist before it is clicked.
        rv.scrollToPosition(position);
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 400);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The legacy typeface shadow records the font asset each Typeface was made from, so the family
     * name compared here is a file name such as "f12.ttf".
     */
    static String family(TextView v) {
        return ((ShadowLegacyTypeface) shadowOf(v.getTypeface())).getFontDescription().getFamilyName();
    }

    /**
     * Gives the drawable resource id that the background was created from, so tests compare
     * R.drawable values instead of bitmaps.
     */
    static int bgRes(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void fontAndColourRestyleMainScreenAndOthers() {
        // One entry dated today is inserted and the screen is rebuilt, so the entry list has a row
        // whose date and title colours can be checked.
        ContentValues row = new ContentValues();
        row.put("TITLE", "Trip");
        row.put("DESCRIPTION", "Sea");
        row.put("MOOD", "Happy");
        row.put("DATE", main.todayDate);
        row.put("TIME", "10:00 AM");
        new DatabaseHelper(main).getWritableDatabase().insert("diary_table", null, row);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        FontPickerSheet f = (FontPickerSheet) sheet(main.settingButton, "ChangeFont");
        // Row 12 is the last of 13 fonts. Picking it stores "f12.ttf" under "Font" and puts that
        // same Typeface object on the main screen at once, which assertSame checks by identity.
        tap(list(f, R.id.rcvChangeFont, 13), 12);
        assertEquals("f12.ttf", prefs.getString("Font", null));
        assertSame(f.fontAdapter.fonts.get(12).tf, main.dateText.getTypeface());

        // Colour row 5 of 8 is stored as "#ff0000", which reaches the date header, the entry row
        // texts and the calendar days as Color.RED.
        tap(list(f, R.id.rcvChangeColor, 8), 5);
        assertEquals("#ff0000", prefs.getString("color", null));
        assertEquals(Color.RED, main.dateText.getCurrentTextColor());
        // The list needs a layout pass before getChildAt(0) returns the row.
        main.entriesRecycler.measure(0, 0);
        main.entriesRecycler.layout(0, 0, 1000, 1000);
        TextView date = main.entriesRecycler.getChildAt(0).findViewById(R.id.tDate);
        assertEquals(Color.RED, date.getCurrentTextColor());
        TextView title = main.entriesRecycler.getChildAt(0).findViewById(R.id.rctxtTitle);
        assertEquals(Color.RED, title.getCurrentTextColor());
        GridView grid = main.calendarView.calendarGrid;
        grid.measure(0, 0);
        grid.layout(0, 0, 700, 700);
        // Today's cell is left out of the red check, and only visible cells are counted.
        String today = String.valueOf(new java.util.Date().getDate());
        int days = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView day = (TextView) grid.getChildAt(i);
            if (day.getVisibility() == View.VISIBLE && !day.getText().toString().equals(today)) {
                assertEquals(Color.RED, day.getCurrentTextColor());
                days++;
            }
        }
        // Every month has at least 28 days and one of them is today, so at least 27 other visible
        // day cells must have turned red.
        assertTrue(days >= 27);

        // Done removes the sheet. A screen built afterwards still reads the stored font, shown
        // here on the title of SetUpReminder.
        f.doneButton.performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ChangeFont"));
        SetUpReminder other = Robolectric.buildActivity(SetUpReminder.class).setup().get();
        assertEquals("f12.ttf", family(other.findViewById(R.id.Actiontitle)));
    }

    @Test
    public void customColourDialogCancelKeepsOkStoresAndClosesSheet() {
        FontPickerSheet f = (FontPickerSheet) sheet(main.settingButton, "ChangeFont");
        // The clock moves on before the first tap on the preview. The second tap comes right after
        // it and must not open another dialog, which assertSame checks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        f.colorPreview.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        f.colorPreview.performClick();
        assertSame(d, ShadowDialog.getLatestDialog());
        // Cancel stores no colour and leaves the sheet open.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs.contains("color"));
        assertTrue(f.getDialog().isShowing());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        f.colorPreview.performClick();
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Children 1, 2 and 3 of the dialog's view are the seek bars that make up the colour.
        // Setting them to 0x12, 0xAB and 0x34 gives "#12AB34" in the preferences and the opaque
        // int 0xFF12AB34 on the date text.
        ViewGroup bars = (ViewGroup) shadowOf(d).getView();
        ((SeekBar) bars.getChildAt(1)).setProgress(0x12);
        ((SeekBar) bars.getChildAt(2)).setProgress(0xAB);
        ((SeekBar) bars.getChildAt(3)).setProgress(0x34);
        // OK both stores the colour and dismisses the whole sheet, whereas a palette tap leaves
        // the sheet open until Done.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#12AB34", prefs.getString("color", null));
        assertEquals(0xFF12AB34, main.dateText.getCurrentTextColor());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ChangeFont"));
    }

    @Test
    public void wallpaperPickAndDoneIsStoredAndShownOnLockScreen() {
        // With nothing stored, the main layout shows bg1.
        assertEquals(R.drawable.bg1, bgRes(main.mainLayout));
        DialogFragment f = sheet(main.wallpaperButton, "Change");
        // Row 23, the last of 24, shows bg26, so row numbers and drawable numbers differ. The pick
        // is shown on the main layout at once but is written only on Done.
        tap(list(f, R.id.rcvChangeBackground, 24), 23);
        assertEquals(R.drawable.bg26, bgRes(main.mainLayout));
        assertFalse(prefs.contains("imgid"));
        f.getDialog().findViewById(R.id.txtDoneBackground).performClick();
        idle();
        // Done stores the resource id as an int under "imgid", and a newly built VPActivity lock
        // screen shows the same wallpaper.
        assertEquals(R.drawable.bg26, prefs.getInt("imgid", 0));
        assertEquals(R.drawable.bg26, bgRes(main.mainLayout));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Change"));
        VPActivity lock = Robolectric.buildActivity(VPActivity.class).setup().get();
        assertEquals(R.drawable.bg26, bgRes(lock.verifyPinMainLayout));
    }

    @Test
    public void wallpaperCancelOrDoneWithoutPickKeepsStoredOne() {
        // A stored bg5 must survive both Cancel after a preview and Done without a pick.
        prefs.edit().putInt("imgid", R.drawable.bg5).apply();
        DialogFragment f = sheet(main.wallpaperButton, "Change");
        // Row 0 previews bg1 over the stored bg5.
        tap(list(f, R.id.rcvChangeBackground, 24), 0);
        assertEquals(R.drawable.bg1, bgRes(main.mainLayout));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Cancel puts the stored wallpaper back on the main layout and leaves "imgid" unchanged.
        f.getDialog().findViewById(R.id.txtCancelBackground).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Change"));
        assertEquals(R.drawable.bg5, prefs.getInt("imgid", 0));
        assertEquals(R.drawable.bg5, bgRes(main.mainLayout));

        // A fresh sheet with no row tapped: Done keeps bg5 rather than writing another value.
        f = sheet(main.wallpaperButton, "Change");
        f.getDialog().findViewById(R.id.txtDoneBackground).performClick();
        idle();
        assertEquals(R.drawable.bg5, prefs.getInt("imgid", 0));
        assertEquals(R.drawable.bg5, bgRes(main.mainLayout));
    }

    /** Recreates the main screen, as a rotation does; returns the sheet the fragment manager restores. */
    DialogFragment recreate(ActivityController<MainActivity> c, String tag) {
        // The controller swaps in a new activity, so main must be refreshed or later assertions
        // would read the destroyed one. The idle lets the restored fragment attach before the tag
        // lookup.
        c.recreate();
        main = c.get();
        idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void sheetsOpenWhileScreenIsRecreatedStyleTheNewScreen() {
        // Built through a controller so that recreate() can be called on it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        sheet(main.settingButton, "ChangeFont");
        // The restored sheet is a new fragment instance, and its colour tap must restyle the new
        // main screen.
        FontPickerSheet f = (FontPickerSheet) recreate(c, "ChangeFont");
        tap(list(f, R.id.rcvChangeColor, 8), 5);
        assertEquals(Color.RED, main.dateText.getCurrentTextColor());
        f.doneButton.performClick();
        idle();

        sheet(main.wallpaperButton, "Change");
        // The same check for the wallpaper sheet, found by its "Change" tag after the screen is
        // recreated.
        tap(list(recreate(c, "Change"), R.id.rcvChangeBackground, 24), 23);
        assertEquals(R.drawable.bg26, bgRes(main.mainLayout));
    }
}
