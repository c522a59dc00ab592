/*
 * Keeps the parent's click and drawer handling. Only the extra it sends differs.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

/**
 * Opens the same lock check with Reset "1", after which VP/VPa go on to ForgetQuestionActivity.
 */
public class ChangeRecoveryClickListener extends ChangePassClickListener {
    public ChangeRecoveryClickListener(MainActivity activity) {
        super(activity);
        // Set once the parent constructor returns and before any click can run, so every click
        // sends "1".
        reset = "1";
    }
}
