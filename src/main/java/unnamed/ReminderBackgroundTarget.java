/*
 * Loader target for SetUpReminder: it ignores the request and sets the loaded image as
 * mainLayout's background.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;

/**
 * Sets a loaded result as the background of SetUpReminder.mainLayout; a result that is not a
 * Drawable throws ClassCastException.
 */
public class ReminderBackgroundTarget extends ResultTarget {
    public final SetUpReminder activity;
    public ReminderBackgroundTarget(SetUpReminder activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // A null result passes the cast and clears the background.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
