package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

/**
 * Shows a loaded image as the background of the activity's verifyPatternMainLayout; a non-Drawable
 * resource fails the cast.
 */
public class ActivityBackgroundCallback  extends DrawableTarget {
    public final VPaActivity activity;
    public ActivityBackgroundCallback(VPaActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        activity.verifyPatternMainLayout.setBackground((Drawable) resource);
    }
}
