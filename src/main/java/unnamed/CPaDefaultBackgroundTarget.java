/*
 * Inherits setResource unchanged, so the default image reaches CPaActivity.mainLayout through the
 * same cast and setBackground as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPaActivity;

/**
 * The target CPaActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * CPaBackgroundTarget.
 */
public class CPaDefaultBackgroundTarget extends CPaBackgroundTarget {
    public CPaDefaultBackgroundTarget(CPaActivity activity) {
        super(activity);
    }
}
