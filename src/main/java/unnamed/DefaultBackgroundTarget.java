/*
 * Inherits CustomBackgroundTarget's constructors and setResource. Like it, it reads the layout
 * field at construction time.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SeQuestionActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.UpdateDataActivity;

/**
 * The target SeQuestionActivity and UpdateDataActivity use for the bundled bg1 when no background
 * was chosen; it shows it like CustomBackgroundTarget.
 */
public class DefaultBackgroundTarget extends CustomBackgroundTarget {
    public DefaultBackgroundTarget(SeQuestionActivity activity) {
        // Resolves recoveryLayout right away, like the parent.
        super(activity);
    }

    public DefaultBackgroundTarget(UpdateDataActivity activity) {
        // Resolves mainLayout right away, like the parent.
        super(activity);
    }
}
