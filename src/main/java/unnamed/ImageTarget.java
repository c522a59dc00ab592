/*
 * Sets the loaded resource as the background of the activity's inputMainLayout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPaActivity;

public class ImageTarget extends ResultTarget {
    public final IPaActivity activity;

    public ImageTarget(IPaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, LoadRequest request) {
        // The cast throws ClassCastException unless the loaded resource is a Drawable.
        Drawable drawable = (Drawable) resource;
        activity.inputMainLayout.setBackground(drawable);
    }
}
