/*
 * Loader target for IPActivity's background: it ignores the request and sets the result on
 * mainLayout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPActivity;

/**
 * Sets a loaded result as the background of IPActivity.mainLayout; a result that is not a Drawable
 * throws ClassCastException.
 */
public class IPBackgroundTarget extends ResultTarget {
    public final IPActivity activity;
    public IPBackgroundTarget(IPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // A null result passes the cast and clears the background.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
