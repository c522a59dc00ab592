/*
 * The delete button handler for one adapter row. It reads the reminder at the position fixed when
 * it was created, cancels every alarm listed in its request codes, removes the database row by ID,
 * and then calls the adapter's refresh listener so the list reloads.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.utils.AlarmR;

/**
 * Cancels the weekly alarms of one reminder, deletes its row and has the list reloaded.
 */
public class ReminderDeleteListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    /**
     * Captured when the row is bound, so the list must still hold this reminder at this index when
     * the button is clicked.
     */
    public final int position;

    public ReminderDeleteListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Reminder reminder = adapter.reminders.get(position);
        // Same action and class as when scheduled; extras do not count when matching.
        Intent intent = new Intent(adapter.context, AlarmR.class).setAction("reminder_alarm");
        AlarmManager am = (AlarmManager) adapter.context.getSystemService(Context.ALARM_SERVICE);
        // reqCode holds the codes separated by commas: "11,12" cancels the alarms for codes 11 and
        // 12. A piece that is not a number throws NumberFormatException, and the row is then not
        // deleted.
        for (String code : reminder.reqCode.trim().split(",")) {
            // With flags 0, getBroadcast returns a matching PendingIntent or makes a new one.
            // cancel then removes any alarm set with an equal PendingIntent.
            am.cancel(PendingIntent.getBroadcast(adapter.context, Integer.parseInt(code), intent, 0));
        }
        // A new helper is created on every click. The row is deleted by its ID, not by its
        // position in the list.
        new ReminderDatabaseHelper(adapter.context).getWritableDatabase()
                .delete("reminder_table", "ID=?", new String[]{String.valueOf(reminder.id)});
        adapter.refreshListener.onChanged();
    }
}
