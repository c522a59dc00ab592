/*
 * On click, marks the first icon selected, clears the second, and sets the given VPActivity's
 * lockState to 1, using only the activity and icons passed to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;

public class TabSelectListener implements View.OnClickListener {
    public final VPActivity activity;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    public TabSelectListener(VPActivity activity, ImageView selectedIcon, ImageView unselectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public void onClick(View v) {
        selectedIcon.setSelected(true);
        unselectedIcon.setSelected(false);
        activity.lockState = 1;
    }
}
