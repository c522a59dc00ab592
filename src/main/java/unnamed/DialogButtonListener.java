/*
 * Confirms the lock type chosen on VPActivity. A click reads the activity's lockState at that
 * moment and hands it to openCreateLock, which either toasts for a missing choice or starts the
 * PIN or pattern creation screen and finishes the activity. lockState is written elsewhere, for
 * example to 0 by PinTabListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.CPaActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;

public class DialogButtonListener implements View.OnClickListener {
    public final VPActivity activity;

    public DialogButtonListener(VPActivity activity) {
        this.activity = activity;
    }

    /**
     * Choice 0 opens CPActivity (new PIN), 1 CPaActivity (new pattern), and the activity is
     * finished, taking the lock-type dialog with it. With no choice (-1) a toast asks for one and
     * the dialog stays.
     */
    public static void openCreateLock(Activity activity, int choice) {
        if (choice == -1) {
            Toast.makeText(activity, "Please select lock type", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any choice other than -1 and 0, such as 1, opens CPaActivity.
        activity.startActivity(new Intent(activity, choice == 0 ? CPActivity.class : CPaActivity.class));
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so the value most recently set by a tab listener is the one used.
        openCreateLock(activity, activity.lockState);
    }
}
