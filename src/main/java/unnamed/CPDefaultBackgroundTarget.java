/*
 * Inherits setResource unchanged, so the default image reaches CPActivity.mainLayout through the
 * same cast and setBackground as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPActivity;

/**
 * The target CPActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * CPBackgroundTarget.
 */
public class CPDefaultBackgroundTarget extends CPBackgroundTarget {
    public CPDefaultBackgroundTarget(CPActivity activity) {
        super(activity);
    }
}
