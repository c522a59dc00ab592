/*
 * A distinct type with no code of its own; setResource is inherited unchanged from
 * PinBackgroundTarget.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;

/**
 * The target VPActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * PinBackgroundTarget.
 */
public class PinDefaultBackgroundTarget extends PinBackgroundTarget {
    public PinDefaultBackgroundTarget(VPActivity activity) {
        super(activity);
    }
}
