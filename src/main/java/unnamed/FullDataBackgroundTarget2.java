package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

/**
 * Sets a loaded result as the ShowFullDataActivity main layout background; a result that is not a
 * Drawable makes the cast throw.
 */
public class FullDataBackgroundTarget2 extends ResultTarget {
    public final ShowFullDataActivity activity;
    public FullDataBackgroundTarget2(ShowFullDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj,LoadRequest cycleRun) {
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
