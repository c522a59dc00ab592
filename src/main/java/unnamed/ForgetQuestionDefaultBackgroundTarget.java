/*
 * A separate type for the default background load with no behavior of its own; setResource is
 * inherited unchanged from ForgetQuestionBackgroundTarget.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.ForgetQuestionActivity;

/**
 * The target ForgetQuestionActivity uses for the bundled bg1 when no background was chosen; it
 * shows it like ForgetQuestionBackgroundTarget.
 */
public class ForgetQuestionDefaultBackgroundTarget extends ForgetQuestionBackgroundTarget {
    public ForgetQuestionDefaultBackgroundTarget(ForgetQuestionActivity activity) {
        super(activity);
    }
}
