/*
 * A click handler kept by MainActivity's drawer. It starts the reminder screen from the activity
 * it holds, then closes the drawer on that same activity.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SetUpReminder;

/**
 * The drawer's reminder entry: opens SetUpReminder and closes the drawer.
 */
public class ReminderClickListener implements View.OnClickListener {
    /**
     * Held for two things: as the context for the intent, and for its drawerLayout, which onClick
     * closes.
     */
    public final MainActivity activity;

    public ReminderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent with no extras, so SetUpReminder gets nothing from this click beyond
        // being started.
        activity.startActivity(new Intent(activity, SetUpReminder.class));
        // Gravity.START is the start edge of the layout direction: left in left-to-right layouts,
        // right in right-to-left ones.
        activity.drawerLayout.closeDrawer(Gravity.START);
    }
}
