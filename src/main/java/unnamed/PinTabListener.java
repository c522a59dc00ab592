/*
 * PIN tab handler shared by VPActivity and SeQuestionActivity. It toggles the icon pair and writes
 * choice 0 into whichever of the two activities it was built with. On VPActivity that 0 makes
 * DialogButtonListener open CPActivity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SeQuestionActivity;

public class PinTabListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    public PinTabListener(Activity activity, ImageView selectedIcon, ImageView unselectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Marks the PIN icon selected, clears the pattern icon and sets the choice to 0: lockState on
     * VPActivity, selectedIndex on SeQuestionActivity.
     */
    @Override
    public void onClick(View v) {
        selectedIcon.setSelected(true);
        unselectedIcon.setSelected(false);
        // Any activity that is not a VPActivity is cast to SeQuestionActivity, so passing a third
        // type throws ClassCastException.
        if (activity instanceof VPActivity) {
            ((VPActivity) activity).lockState = 0;
        } else {
            ((SeQuestionActivity) activity).selectedIndex = 0;
        }
    }
}
