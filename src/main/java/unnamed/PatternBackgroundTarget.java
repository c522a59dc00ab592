/*
 * Loader target for VPaActivity: it ignores the request and puts the loaded image behind the
 * pattern verification layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

/**
 * Sets a loaded result as the background of VPaActivity.verifyPatternMainLayout; a result that is
 * not a Drawable throws ClassCastException.
 */
public class PatternBackgroundTarget extends ResultTarget {
    public final VPaActivity activity;
    public PatternBackgroundTarget(VPaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // A null result passes the cast and clears the background.
        Drawable drawable = (Drawable) obj;

        activity.verifyPatternMainLayout.setBackground(drawable);
    }
}
