/*
 * Repeats FullDataBackgroundTarget's body instead of extending it, so a change to one is not
 * picked up by the other.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

/**
 * Sets a loaded result as the ShowFullDataActivity main layout background; a result that is not a
 * Drawable makes the cast throw.
 */
public class FullDataDefaultBackgroundTarget extends ResultTarget {
    public final ShowFullDataActivity activity;
    public FullDataDefaultBackgroundTarget(ShowFullDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj,LoadRequest request) {
        // A null result passes the cast and leaves mainLayout with no background.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
