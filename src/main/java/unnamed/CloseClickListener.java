/*
 * Dismisses the dialog and does nothing else, so the entry keeps whatever picture it had.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.AddDataActivity;

/**
 * Closes the picture source dialog without choosing a source.
 */
public class CloseClickListener implements View.OnClickListener {
    public final AddDataActivity activity;
    public final Dialog dialog;

    public CloseClickListener(AddDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No AddDataActivity method is called on this path.
        dialog.dismiss();
    }
}
