/*
 * A one-method callback; ReminderDeleteListener fires it through the adapter after deleting a row.
 */
package unnamed;

/**
 * Told after a reminder is added, edited or deleted, so the list can be reloaded.
 */
public interface ReminderChangeListener {
    void onChanged();
}
