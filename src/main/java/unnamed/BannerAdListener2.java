package unnamed;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

/** The main screen's banner listener. */
public class BannerAdListener2 extends BannerAdListener {
    public BannerAdListener2(MainActivity activity) {
        super(activity);
    }
}
