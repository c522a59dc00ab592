/*
 * Inherits SearchBackgroundTarget unchanged, so the default image goes through the same delivery
 * path as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SearchActivity;

/**
 * The target SearchActivity uses for the bundled bg1 when no background was chosen; it shows it
 * like SearchBackgroundTarget.
 */
public class DefaultSearchBackgroundTarget extends SearchBackgroundTarget {
    public DefaultSearchBackgroundTarget(SearchActivity activity) {
        super(activity);
    }
}
