/*
 * setResource receives the load result and its request, and ignores the request. The activity is
 * kept, not its layout, so mainLayout is read at delivery time.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPaActivity;

/**
 * Sets a loaded result as the background of CPaActivity.mainLayout; a result that is not a Drawable
 * throws ClassCastException.
 */
public class CPaBackgroundTarget extends ResultTarget {
    public final CPaActivity activity;
    public CPaBackgroundTarget(CPaActivity activity) {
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
