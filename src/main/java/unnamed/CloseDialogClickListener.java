/*
 * Dismisses the dialog and does nothing else, so the edited entry keeps its current picture.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.UpdateDataActivity;

/**
 * Closes the picture source dialog without choosing a source.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    public final UpdateDataActivity activity;
    public final Dialog dialog;

    public CloseDialogClickListener(UpdateDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No UpdateDataActivity method is called on this path.
        dialog.dismiss();
    }
}
