/*
 * Inherits ReminderBackgroundTarget unchanged, so the default image goes through the same delivery
 * path as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;

/**
 * The target SetUpReminder uses for the bundled bg1 when no background was chosen; it shows it like
 * ReminderBackgroundTarget.
 */
public class DefaultReminderBackgroundTarget extends ReminderBackgroundTarget {
    public DefaultReminderBackgroundTarget(SetUpReminder activity) {
        super(activity);
    }
}
