/*
 * A load callback for the main screen. It applies each finished result as the background of the
 * activity's main layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

/**
 * Sets a loaded result as the background of MainActivity.mainLayout; a result that is not a
 * Drawable throws ClassCastException.
 */
public class WallpaperLoadListener extends ResultTarget {
    public final MainActivity activity;
    public WallpaperLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
