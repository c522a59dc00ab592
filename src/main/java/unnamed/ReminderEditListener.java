/*
 * The card click handler. It drops rapid repeat taps using a timestamp kept on the adapter, then
 * builds EditReminderDialog from the reminder's fields and its current index in the adapter's
 * list.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens EditReminderDialog filled from one reminder. The adapter's context is the RecyclerView's,
 * i.e. SetUpReminder, whose fragment manager shows the dialog.
 */
public class ReminderEditListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    /**
     * Holds the reminder object rather than a position, so its index is looked up when the card is
     * clicked.
     */
    public final Reminder reminder;

    public ReminderEditListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        // ignore repeated clicks within one second, so a double tap opens one dialog
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) return;
        // The timestamp is stored on the adapter, so the one-second window covers the listeners of
        // every row, not only this one.
        adapter.lastClickTime = SystemClock.elapsedRealtime();
        EditReminderDialog dialog = new EditReminderDialog(reminder.hour, reminder.minute, reminder.title,
                reminder.days, reminder.reqCode, adapter.reminders.indexOf(reminder), adapter.refreshListener);
        // The cast throws ClassCastException if the adapter's context is not a FragmentActivity.
        dialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "EditReminder");
    }
}
