/*
 * Takes a resource loaded by a LoadRequest, casts it to a Drawable and sets it as the background
 * of the held activity's main layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CoPActivity;

public class CoPBackgroundTarget extends ResultTarget {
    public final CoPActivity activity;
    public CoPBackgroundTarget(CoPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj,LoadRequest request) {
        // A result that is not a Drawable throws ClassCastException here.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
