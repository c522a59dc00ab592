/*
 * Drives the reminder screen through its add and edit dialogs, row switches, delete buttons and a
 * fired alarm. Each test checks that three records agree: rows in reminder_table read by rows(),
 * weekly alarms read from the AlarmManager shadow by scheduled(), and the rows the list shows.
 * expected() turns stored rows into the alarm strings scheduled() should report, so most tests
 * assert that expected(rows) equals scheduled(). Every UI step is followed by idle(), because
 * dialog transactions and list updates are posted to the main looper and would not yet be visible
 * to the next assertion.
 */
package com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dpro.widgets.WeekdaysPicker;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.R;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils.AlarmR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.EditReminderDialog;
import unnamed.ReminderDatabaseHelper;
import unnamed.ReminderDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SetUpReminderTest {

    static void idle() {
        // Runs the main looper's tasks due within the next two seconds of simulated time, enough
        // for pending fragment transactions, dialog shows and list refreshes to finish before the
        // caller asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static SetUpReminder open() {
        // Every test zeroes this static before an activity starts; each call builds a new activity
        // over the same stored data, which lets a test reopen the screen and see what was saved.
        MainActivity.lockPending = 0;
        SetUpReminder a = Robolectric.buildActivity(SetUpReminder.class).setup().get();
        idle();
        return a;
    }

    static ShadowAlarmManager alarms(SetUpReminder a) {
        // The switch test reads alarms set through one activity from another, so this list holds
        // every alarm scheduled in the test, not only those of the given activity.
        return shadowOf(a.getSystemService(AlarmManager.class));
    }

    /** Each row of reminder_table as {REQCODE, "HOUR:MIN", TITLE, SETACTIVE, WEEKDAY}. */
    static List<String[]> rows(SetUpReminder a) {
        List<String[]> out = new ArrayList<>();
        // HOUR and MIN are joined as plain ints, so noon reads "12:0" with no padding; REQCODE and
        // WEEKDAY come back as stored, comma-separated with a trailing comma such as "2,4,".
        Cursor c = new ReminderDatabaseHelper(a).getReadableDatabase()
                .rawQuery("select REQCODE, HOUR, MIN, TITLE, SETACTIVE, WEEKDAY from reminder_table", null);
        while (c.moveToNext()) {
            out.add(new String[]{c.getString(0), c.getInt(1) + ":" + c.getInt(2), c.getString(3), c.getString(4), c.getString(5)});
        }
        return out;
    }

    /** "code title weekday H:m" of each scheduled alarm; each must be a weekly "reminder_alarm" to AlarmR. */
    static List<String> scheduled(SetUpReminder a) {
        List<String> out = new ArrayList<>();
        for (ScheduledAlarm s : alarms(a).getScheduledAlarms()) {
            // Any alarm that is not a reminder_alarm to AlarmR repeating every 604,800,000 ms (one
            // week) fails here.
            Intent i = shadowOf(s.operation).getSavedIntent();
            assertEquals("reminder_alarm", i.getAction());
            assertEquals(AlarmR.class.getName(), i.getComponent().getClassName());
            assertEquals(7 * 24 * 3600 * 1000L, s.interval);
            Calendar c = Calendar.getInstance();
            // The trigger time is read in the default time zone, so day and time come out as the
            // user chose them, with Calendar.SUNDAY as 1.
            c.setTimeInMillis(s.triggerAtTime);
            out.add(shadowOf(s.operation).getRequestCode() + " " + i.getStringExtra("Title") + " "
                    + c.get(Calendar.DAY_OF_WEEK) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
        }
        // Sorting makes the comparison independent of the order in which alarms were set.
        Collections.sort(out);
        return out;
    }

    /** The alarms the given rows stand for: the i-th stored code on the i-th stored day. */
    static List<String> expected(String[]... rows) {
        List<String> out = new ArrayList<>();
        for (String[] r : rows) {
            // split drops the trailing empty field, so "2,4," gives two days; a Water row with
            // codes "7,8," and days "2,4," at "21:30" yields "7 Water 2 21:30" and "8 Water 4
            // 21:30". SETACTIVE is not consulted, so only rows expected to be active may be
            // passed.
            String[] codes = r[0].split(","), days = r[4].split(",");
            assertEquals(codes.length, days.length);
            for (int i = 0; i < codes.length; i++) out.add(codes[i] + " " + r[2] + " " + days[i] + " " + r[1]);
        }
        Collections.sort(out);
        return out;
    }

    static ReminderDialogFragment openAdd(SetUpReminder a) {
        a.addButton.performClick();
        idle();
        // The dialog is looked up under the tag "Reminder" once idle() has committed it; a null
        // fragment here means the add button opened nothing.
        ReminderDialogFragment f = (ReminderDialogFragment) a.getSupportFragmentManager().findFragmentByTag("Reminder");
        assertTrue(f.getDialog().isShowing());
        return f;
    }

    /** Adds a reminder through the dialog: hour 1..12, pm 0/1, days 1 (Sun)..7 (Sat). */
    static void add(SetUpReminder a, String title, int hour, int min, int pm, int... days) {
        ReminderDialogFragment f = openAdd(a);
        f.titleEditText.setText(title);
        f.wheelTimePicker.getHourTimePicker().setValue(hour);
        f.wheelTimePicker.getMinuteTimePicker().setValue(min);
        f.wheelTimePicker.getTypeTimePicker().setValue(pm);
        // Child d-1 of the picker is day d, Sunday first; a click toggles the day, so clicking an
        // already chosen day clears it, which the edit tests use to drop Monday.
        for (int d : days) f.weekdaysPicker.getChildAt(d - 1).performClick();
        f.addButton.performClick();
        idle();
    }

    static View row(SetUpReminder a, int i) {
        // Child i is the i-th row on screen, which matches the i-th reminder only while the list
        // is unscrolled; no test here stores more than two reminders.
        return a.reminderList.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerEntryOpensEmptyReminderScreen() {
        MainActivity.lockPending = 0;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's reminder entry must start SetUpReminder, which shows its empty text and
        // image while nothing is stored.
        m.reminderText.performClick();
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(SetUpReminder.class.getName(), started.getComponent().getClassName());
        SetUpReminder a = Robolectric.buildActivity(SetUpReminder.class, started).setup().get();
        assertEquals(View.VISIBLE, a.noReminderText.getVisibility());
        assertEquals(View.VISIBLE, a.noReminderImage.getVisibility());
        assertEquals(0, a.reminderList.getAdapter().getItemCount());
    }

    @Test
    public void addSchedulesWeeklyAlarmPerDayStoresRowAndLists() {
        SetUpReminder a = open();
        long now = System.currentTimeMillis();
        // 9:30 with pm 1 is stored as 21:30 and shown back in 12-hour form as "09:30 PM"; Monday
        // and Wednesday are Calendar days 2 and 4.
        add(a, "Water", 9, 30, 1, Calendar.MONDAY, Calendar.WEDNESDAY);

        assertEquals("Reminder added successfully", ShadowToast.getTextOfLatestToast());
        // A successful add removes the dialog fragment, not only hides it.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("Reminder"));
        List<String[]> rows = rows(a);
        assertEquals(1, rows.size());
        String[] r = rows.get(0);
        // A new reminder has SETACTIVE "1", and its weekday list follows the Calendar constants
        // with a trailing comma.
        assertEquals("21:30 Water 1 2,4,", r[1] + " " + r[2] + " " + r[3] + " " + r[4]);
        assertEquals(expected(r), scheduled(a));
        for (ScheduledAlarm s : alarms(a).getScheduledAlarms()) {
            // within the coming week (an hour more if a DST change lies between)
            assertTrue(s.triggerAtTime > now && s.triggerAtTime <= now + 169 * 3600 * 1000L);
        }

        assertEquals(View.GONE, a.noReminderText.getVisibility());
        assertEquals(View.GONE, a.noReminderImage.getVisibility());
        View row = row(a, 0);
        assertEquals("Water", text(row, R.id.recycle_title));
        assertEquals("09:30 PM", text(row, R.id.recycle_date_time));
        assertEquals(List.of(2, 4), ((WeekdaysPicker) row.findViewById(R.id.recycle_weekdays)).getSelectedDays());
        assertTrue(((Switch) row.findViewById(R.id.active_image)).isChecked());
    }

    @Test
    public void addAndEditRefuseMissingDaysOrTitle() {
        SetUpReminder a = open();
        ReminderDialogFragment f = openAdd(a);
        f.titleEditText.setText("Water");
        // With a title but no days the day check answers; with days but no title the title check
        // does, so each check is tested on its own.
        f.addButton.performClick();
        assertEquals("Please select week days", ShadowToast.getTextOfLatestToast());
        f.titleEditText.setText("");
        // Child 1 is Monday.
        f.weekdaysPicker.getChildAt(1).performClick();
        f.addButton.performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        // A refused add keeps the dialog open and writes neither a row nor an alarm.
        assertTrue(f.getDialog().isShowing());
        assertTrue(rows(a).isEmpty());
        assertTrue(alarms(a).getScheduledAlarms().isEmpty());
        // Dismissed and idled so this fragment is gone before add() opens a new one under the same
        // tag.
        f.dismiss();
        idle();

        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        String[] before = rows(a).get(0);
        EditReminderDialog e = openEdit(a);
        e.titleEdit.setText("");
        e.addButton.performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        e.titleEdit.setText("Tea");
        // Monday is the only chosen day, so this click leaves none selected.
        e.weekdaysPicker.getChildAt(Calendar.MONDAY - 1).performClick();
        e.addButton.performClick();
        assertEquals("Please select week days", ShadowToast.getTextOfLatestToast());
        assertTrue(e.getDialog().isShowing());
        // The refused edits change nothing: the stored row and its alarms match those saved before
        // the dialog opened.
        assertArrayEquals(before, rows(a).get(0));
        assertEquals(expected(before), scheduled(a));
    }

    static EditReminderDialog openEdit(SetUpReminder a) {
        // Tapping the card of the first row opens the edit dialog under the tag "EditReminder".
        row(a, 0).findViewById(R.id.cvReminder).performClick();
        idle();
        EditReminderDialog e = (EditReminderDialog) a.getSupportFragmentManager().findFragmentByTag("EditReminder");
        assertTrue(e.getDialog().isShowing());
        return e;
    }

    @Test
    public void editReschedulesUnderNewCodesAndCancelsOld() {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY, Calendar.WEDNESDAY);
        String old = rows(a).get(0)[0];

        EditReminderDialog e = openEdit(a);
        assertEquals("Water", e.titleEdit.getText().toString());
        // The dialog is prefilled from the stored row, with the type picker at 0 for a morning
        // time.
        assertEquals(List.of(2, 4), e.weekdaysPicker.getSelectedDays());
        assertEquals(9, e.timePicker.getHourTimePicker().getValue());
        assertEquals(30, e.timePicker.getMinuteTimePicker().getValue());
        assertEquals(0, e.timePicker.getTypeTimePicker().getValue());

        e.titleEdit.setText("Tea");
        e.timePicker.getHourTimePicker().setValue(10);
        e.timePicker.getMinuteTimePicker().setValue(15);
        e.timePicker.getTypeTimePicker().setValue(1);
        // Friday, day 6, joins the already chosen Monday and Wednesday.
        e.weekdaysPicker.getChildAt(Calendar.FRIDAY - 1).performClick();
        e.addButton.performClick();
        idle();

        assertEquals("Reminder edited successfully", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = rows(a);
        assertEquals(1, rows.size());
        String[] r = rows.get(0);
        assertEquals("22:15 Tea 1 2,4,6,", r[1] + " " + r[2] + " " + r[3] + " " + r[4]);
        assertEquals(expected(r), scheduled(a));
        // Each old code is searched for in the new list wrapped in commas, so only whole codes
        // match: with new codes ",11,12,13," an old code 1 is not found inside 11. Together with
        // the line above, this shows every day got a new code and no alarm under an old code
        // remains.
        for (String c : old.split(",")) assertFalse(("," + r[0]).contains("," + c + ","));
        View row = row(a, 0);
        assertEquals("Tea", text(row, R.id.recycle_title));
        assertEquals("10:15 PM", text(row, R.id.recycle_date_time));
        assertEquals(List.of(2, 4, 6), ((WeekdaysPicker) row.findViewById(R.id.recycle_weekdays)).getSelectedDays());
    }

    @Test
    public void editKeepsNoonAndMovesPastDaysToNextWeek() {
        SetUpReminder a = open();
        // Hour 12 with pm 1 is noon, stored as 12:00; saving the edit unchanged must keep it at 12
        // rather than turn it into 0 or 24.
        add(a, "Lunch", 12, 0, 1, Calendar.MONDAY);
        openEdit(a).addButton.performClick();
        idle();
        String[] r = rows(a).get(0);
        assertEquals("12:0", r[1]);
        assertEquals(expected(r), scheduled(a));

        // Midnight on every day: today's and each earlier day's time this week is already past.
        long now = System.currentTimeMillis();
        // Hour 12 with type 0 is midnight; Monday is already chosen, so the loop below selects the
        // other six days for seven alarms.
        EditReminderDialog e = openEdit(a);
        e.timePicker.getHourTimePicker().setValue(12);
        e.timePicker.getTypeTimePicker().setValue(0);
        for (int d = 1; d <= 7; d++) if (d != Calendar.MONDAY) e.weekdaysPicker.getChildAt(d - 1).performClick();
        e.addButton.performClick();
        idle();
        assertEquals(7, alarms(a).getScheduledAlarms().size());
        // Midnight of today and of earlier days this week has passed, so those alarms must start
        // next week; all seven land after now and within 169 hours.
        for (ScheduledAlarm s : alarms(a).getScheduledAlarms()) {
            assertTrue(s.triggerAtTime > now && s.triggerAtTime <= now + 169 * 3600 * 1000L);
        }
    }

    @Test
    public void bindingRecycledRowLeavesItsLastReminderAlone() {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        add(a, "Tea", 4, 15, 1, Calendar.TUESDAY);
        String[] tea = rows(a).get(1);
        // Water is turned off first, so its row's switch is in the off state.
        toggle(a, 0).performClick();

        // What a scroll does: the row that showed Water (off) is bound to Tea (on).
        RecyclerView.ViewHolder recycled = a.reminderList.getChildViewHolder(row(a, 0));
        // Rebinding sets the switch to Tea's on state; that change must not reach Water, whose
        // stored flag stays "0" and whose alarm stays cancelled, while Tea's alarms remain as they
        // were.
        a.reminderList.getAdapter().bindViewHolder(recycled, 1);
        assertEquals("0", rows(a).get(0)[3]);
        assertEquals(expected(tea), scheduled(a));
    }

    static Switch toggle(SetUpReminder a, int i) {
        return row(a, i).findViewById(R.id.active_image);
    }

    @Test
    public void switchCancelsAndReschedulesAndKeepsStoredState() {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        add(a, "Tea", 4, 15, 1, Calendar.TUESDAY, Calendar.SUNDAY);
        String[] water = rows(a).get(0), tea = rows(a).get(1);

        toggle(a, 0).performClick();
        // Turning Water off cancels only its alarm; Tea's two alarms stay.
        assertEquals(expected(tea), scheduled(a));
        assertEquals("0", rows(a).get(0)[3]);
        assertEquals("1", rows(a).get(1)[3]);
        // A fresh screen sets each switch from the stored SETACTIVE flag.
        SetUpReminder b = open();
        assertFalse(toggle(b, 0).isChecked());
        assertTrue(toggle(b, 1).isChecked());

        toggle(b, 0).performClick();
        assertEquals(expected(water, tea), scheduled(b));
        // The whole row, codes included, matches its earlier state, so turning the reminder back
        // on reuses the stored request codes.
        assertArrayEquals(water, rows(b).get(0));
        assertTrue(toggle(open(), 0).isChecked());
    }

    @Test
    public void deleteCancelsAlarmsAndRemovesRow() {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        add(a, "Tea", 4, 15, 1, Calendar.TUESDAY, Calendar.SUNDAY);
        String[] tea = rows(a).get(1);

        // Deleting the first reminder removes its row and cancels its alarm, and Tea moves up to
        // row 0.
        row(a, 0).findViewById(R.id.remDelete).performClick();
        idle();
        assertEquals(1, rows(a).size());
        assertEquals(expected(tea), scheduled(a));
        assertEquals(1, a.reminderList.getAdapter().getItemCount());
        assertEquals("Tea", text(row(a, 0), R.id.recycle_title));

        row(a, 0).findViewById(R.id.remDelete).performClick();
        idle();
        assertTrue(rows(a).isEmpty());
        // The last delete leaves no alarm and brings back the empty-state text.
        assertTrue(alarms(a).getScheduledAlarms().isEmpty());
        assertEquals(View.VISIBLE, a.noReminderText.getVisibility());
    }

    @Test
    public void firedAlarmPostsNotificationWithTitle() {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        // fireAlarm sends the alarm's pending intent to AlarmR, which must post one notification
        // whose text is the reminder title.
        alarms(a).fireAlarm(alarms(a).getScheduledAlarms().get(0));
        idle();
        List<Notification> n = shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, n.size());
        assertEquals("Water", n.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void storedNoFontOpensWithBundledFont() {
        // new String yields an object separate from the literal "0", as a value read back from
        // storage would be, so the expected font appears only if the stored value is compared by
        // content; AppearanceTest.family reports the font file of the title view.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0).edit()
                .putString("Font", new String("0")).apply(); // as read back from the file
        assertEquals("f10.ttf", AppearanceTest.family(open().findViewById(R.id.Actiontitle)));
    }

    @Test
    public void addAndEditSheetsOpenWhileScreenIsRecreated() {
        MainActivity.lockPending = 0;
        ActivityController<SetUpReminder> c = Robolectric.buildActivity(SetUpReminder.class).setup();
        idle();
        // The add dialog is open when the activity is recreated; the restored fragment is found
        // again by tag in the new activity's fragment manager.
        openAdd(c.get());
        c.recreate();
        idle();
        ReminderDialogFragment f = (ReminderDialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("Reminder");
        f.titleEditText.setText("Water");
        f.weekdaysPicker.getChildAt(Calendar.MONDAY - 1).performClick();
        // The restored dialog must save into the new activity's list; the time stays at the
        // pickers' initial values.
        f.addButton.performClick();
        idle();
        assertEquals("Water", text(row(c.get(), 0), R.id.recycle_title));

        openEdit(c.get());
        // The edit dialog must likewise keep its fields across recreation, and its save must
        // update the stored row, the list and the alarms.
        c.recreate();
        idle();
        EditReminderDialog e = (EditReminderDialog) c.get().getSupportFragmentManager().findFragmentByTag("EditReminder");
        assertEquals("Water", e.titleEdit.getText().toString());
        e.titleEdit.setText("Tea");
        e.addButton.performClick();
        idle();
        assertEquals("Tea", rows(c.get()).get(0)[2]);
        assertEquals("Tea", text(row(c.get(), 0), R.id.recycle_title));
        assertEquals(expected(rows(c.get()).get(0)), scheduled(c.get()));
    }

    @Test
    public void listedRemindersLeaveNoDatabaseOpen() throws Exception {
        SetUpReminder a = open();
        add(a, "Water", 9, 30, 0, Calendar.MONDAY);
        // MainActivityTest.openFiles counts open handles on reminder.db; adding and listing a
        // reminder must leave none.
        assertEquals(0, MainActivityTest.openFiles(a.getDatabasePath("reminder.db")));
    }
}
