/*
 * Deletes by the screen's id string, then finishes the screen, which returns to whatever screen is
 * below it.
 */
package unnamed;

import android.content.DialogInterface;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.ShowFullDataActivity;

/**
 * YES in the delete dialog: removes the shown entry's row and closes the entry screen.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ShowFullDataActivity activity;

    public DeleteConfirmListener(ShowFullDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ID is bound as an argument, not spliced into the SQL. If no row matches, nothing is
        // deleted and the screen still closes.
        new DatabaseHelper(activity.getApplicationContext()).getWritableDatabase()
                .delete("diary_table", "ID=?", new String[]{activity.id});
        // Runs only after the delete call returns.
        activity.finish();
    }
}
