/*
 * On click, passes VPaActivity and its current lockState to DialogButtonListener.openCreateLock.
 */
package unnamed;

import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.VPaActivity;

public class DialogButtonClickListener implements View.OnClickListener {
    public final VPaActivity activity;

    public DialogButtonClickListener(VPaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lockState is read when the click happens, not when the listener is built, so it reflects
        // the latest state.
        DialogButtonListener.openCreateLock(activity, activity.lockState);
    }
}
