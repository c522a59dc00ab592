package unnamed;

/**
 * Handed from SetUpReminder to ReminderAdapter; it declares no callbacks.
 */
public interface ReminderActions {
}
