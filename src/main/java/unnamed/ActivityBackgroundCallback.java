package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.IPaActivity;

/**
 * Shows a loaded image as the background of the activity's inputMainLayout; a non-Drawable
 * resource fails the cast.
 */
public class ActivityBackgroundCallback  extends DrawableTarget {
    public final IPaActivity activity;
    public ActivityBackgroundCallback(IPaActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        activity.inputMainLayout.setBackground((Drawable) resource);
    }
}
