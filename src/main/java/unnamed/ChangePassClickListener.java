/*
 * The lock keys are read fresh on each click, so a lock set or removed since the screen opened is
 * seen. The reset field travels to VP/VPa as the "Reset" extra. Subclasses assign it in their
 * constructor to change where the check leads afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.MainActivity;

public class ChangePassClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /** The "Reset" extra; null here, so VP/VPa offer the lock-type choice after the check. */
    public String reset;

    public ChangePassClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the drawer and opens the check of the lock in use: a saved pattern wins over a PIN,
     * as in MainActivity.openLockScreen. With neither saved nothing opens.
     */
    @Override
    public void onClick(View v) {
        // The drawer closes even when no lock is saved and nothing opens.
        activity.drawerLayout.closeDrawer(Gravity.START);
        // "0" is the default for a missing key, and it is taken to mean no pattern is saved.
        if (!activity.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("password", "0").equals("0")) {
            // A null reset is still put as an extra, so VPaActivity's getStringExtra("Reset")
            // returns null.
            activity.startActivity(new Intent(activity, VPaActivity.class).putExtra("Reset", reset));
        } else if (!activity.getSharedPreferences("PIN", Context.MODE_PRIVATE).getString("PIN", "0").equals("0")) {
            // Reached only when no pattern is saved. The PIN lives in its own "PIN" preferences,
            // under the key "PIN".
            activity.startActivity(new Intent(activity, VPActivity.class).putExtra("Reset", reset));
        }
    }
}
