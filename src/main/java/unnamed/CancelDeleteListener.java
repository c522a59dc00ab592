/*
 * The click only dismisses the dialog it came from. Unlike DeleteConfirmListener, it neither
 * touches the database row nor finishes the entry screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

/**
 * NO in the delete dialog: closes the dialog and keeps the entry.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final ShowFullDataActivity activity;

    public CancelDeleteListener(ShowFullDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog comes in as a parameter, so this works for whichever delete dialog it is
        // attached to.
        dialog.dismiss();
    }
}
