/*
 * Adds no behavior; it is a distinct type that draws exactly as IPBackgroundTarget does.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPActivity;

/**
 * The target IPActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * IPBackgroundTarget.
 */
public class IPDefaultBackgroundTarget extends IPBackgroundTarget {
    public IPDefaultBackgroundTarget(IPActivity activity) {
        super(activity);
    }
}
