/*
 * On click, marks the first icon selected, clears the second, and sets the given activity's
 * selectedIndex to 1, using only the activity and icons passed to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SeQuestionActivity;

public class QuestionTabListener implements View.OnClickListener {
    public final SeQuestionActivity activity;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    public QuestionTabListener(SeQuestionActivity activity, ImageView selectedIcon, ImageView unselectedIcon) {
        this.activity = activity;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public void onClick(View v) {
        selectedIcon.setSelected(true);
        unselectedIcon.setSelected(false);
        activity.selectedIndex = 1;
    }
}
