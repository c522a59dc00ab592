/*
 * Handles the pattern tab of VPaActivity's lock type choice. It flips the selected states of the
 * two tab icons and records the pattern choice in the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

public class PatternTabClickListener implements View.OnClickListener {
    public final VPaActivity activity;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    public PatternTabClickListener(VPaActivity activity, ImageView selectedIcon, ImageView unselectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Marks the pattern icon selected, clears the PIN icon and sets lockState to 1.
     */
    @Override
    public void onClick(View v) {
        // Setting both states on every tap keeps exactly one icon of the pair selected, however
        // often either tab is tapped.
        selectedIcon.setSelected(true);
        unselectedIcon.setSelected(false);
        activity.lockState = 1;
    }
}
