/*
 * Inherits CoPBackgroundTarget unchanged, so the default image goes through the same delivery path
 * as a chosen background.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CoPActivity;

/**
 * The target CoPActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * CoPBackgroundTarget.
 */
public class CoPDefaultBackgroundTarget extends CoPBackgroundTarget {
    public CoPDefaultBackgroundTarget(CoPActivity activity) {
        super(activity);
    }
}
