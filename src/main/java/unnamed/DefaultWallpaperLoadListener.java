/*
 * Inherits WallpaperLoadListener unchanged, so the default image goes through the same delivery
 * path as a chosen one.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

/**
 * The target MainActivity uses for the bundled bg1 when no background was chosen; it shows it like
 * WallpaperLoadListener.
 */
public class DefaultWallpaperLoadListener extends WallpaperLoadListener {
    public DefaultWallpaperLoadListener(MainActivity activity) {
        super(activity);
    }
}
