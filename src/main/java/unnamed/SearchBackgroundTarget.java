/*
 * A load callback for the search screen. It applies each finished result as the background of that
 * screen's layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SearchActivity;

/**
 * Sets a loaded result as the background of SearchActivity.mainLayout; a result that is not a
 * Drawable throws ClassCastException.
 */
public class SearchBackgroundTarget extends ResultTarget {
    /**
     * The activity whose mainLayout receives the result. That field must already be set when a
     * load finishes.
     */
    public final SearchActivity activity;
    public SearchBackgroundTarget(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
