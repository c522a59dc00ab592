/*
 * Click handler that opens MainActivity's drawerLayout from the start edge, which is the left in
 * left-to-right layouts and the right in right-to-left ones.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

/**
 * Opens the main screen's drawer.
 */
public class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
