/*
 * setResource receives the load result and its request, and ignores the request. The activity is
 * kept, not its layout, so mainLayout is read when the result arrives.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPActivity;

/**
 * Sets a loaded result as the background of CPActivity.mainLayout; a result that is not a Drawable
 * throws ClassCastException.
 */
public class CPBackgroundTarget extends ResultTarget {
    public final CPActivity activity;
    public CPBackgroundTarget(CPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // The cast comes before any view change, so a wrong result type fails before the layout is
        // touched.
        Drawable drawable = (Drawable) obj;

        // mainLayout must already be assigned by the time a result is delivered.
        activity.mainLayout.setBackground(drawable);
    }
}
