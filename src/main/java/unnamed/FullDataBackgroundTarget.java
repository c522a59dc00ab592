/*
 * Loader target that puts the loaded image behind ShowFullDataActivity's content through
 * mainLayout and ignores the request argument.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

/**
 * Sets a loaded result as the background of ShowFullDataActivity.mainLayout; a result that is not a
 * Drawable throws ClassCastException.
 */
public class FullDataBackgroundTarget extends ResultTarget {
    public final ShowFullDataActivity activity;
    public FullDataBackgroundTarget(ShowFullDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // A null result passes the cast and clears the background.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
