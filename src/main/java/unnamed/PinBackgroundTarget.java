/*
 * Loader target for VPActivity: it ignores the request and sets the loaded image behind the PIN
 * verification layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;

/**
 * Sets a loaded result as the background of VPActivity.verifyPinMainLayout; a result that is not a
 * Drawable throws ClassCastException.
 */
public class PinBackgroundTarget extends ResultTarget {
    public final VPActivity activity;
    public PinBackgroundTarget(VPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // A null result passes the cast and clears the background.
        Drawable drawable = (Drawable) obj;

        activity.verifyPinMainLayout.setBackground(drawable);
    }
}
