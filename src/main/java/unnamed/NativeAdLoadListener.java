/*
 * Gives FirstActivity a separately named listener type that inherits all of its behavior from
 * BannerAdListener.
 */
package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.FirstActivity;

/** FirstActivity's native ad listener: as for a banner, only a failed load is logged. */
public class NativeAdLoadListener extends BannerAdListener {
    public NativeAdLoadListener(FirstActivity activity) {
        super(activity);
    }
}
