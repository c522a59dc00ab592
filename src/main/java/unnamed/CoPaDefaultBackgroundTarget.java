/*
 * Inherits setResource unchanged, so the default image reaches CoPaActivity.mainLayout through the
 * same cast and setBackground as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CoPaActivity;

/**
 * The target CoPaActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * CoPaBackgroundTarget.
 */
public class CoPaDefaultBackgroundTarget extends CoPaBackgroundTarget {
    public CoPaDefaultBackgroundTarget(CoPaActivity activity) {
        super(activity);
    }
}
