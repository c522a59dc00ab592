/*
 * Adds nothing of its own, so a tap runs ReminderEditListener.onClick, including the one-second
 * guard shared on the adapter.
 */
package unnamed;

/**
 * The row's weekdays are read-only, so a tap on them opens the editor like a tap on the card.
 */
public class WeekdayClickListener extends ReminderEditListener {

    public WeekdayClickListener(ReminderAdapter adapter, Reminder reminder) {
        super(adapter, reminder);
    }
}
