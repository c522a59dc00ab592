/*
 * A distinct type with no code of its own; setResource is inherited unchanged from
 * PatternBackgroundTarget.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

/**
 * The target VPaActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * PatternBackgroundTarget.
 */
public class PatternDefaultBackgroundTarget extends PatternBackgroundTarget {
    public PatternDefaultBackgroundTarget(VPaActivity activity) {
        super(activity);
    }
}
