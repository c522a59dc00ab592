/*
 * Mirror of PatternTabClickListener for the PIN tab of VPaActivity; the two listeners write 0 and
 * 1 to the same lockState field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

public class PinTabClickListener implements View.OnClickListener {
    public final VPaActivity activity;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    public PinTabClickListener(VPaActivity activity, ImageView selectedIcon, ImageView unselectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Marks the PIN icon selected, clears the pattern icon and sets lockState to 0.
     */
    @Override
    public void onClick(View v) {
        // Setting both states on every tap keeps exactly one icon of the pair selected.
        selectedIcon.setSelected(true);
        unselectedIcon.setSelected(false);
        activity.lockState = 0;
    }
}
