/*
 * A click handler on the security-question screen. It saves the recovery data first, then moves on
 * to creating a lock.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SeQuestionActivity;

public class SelectListener implements View.OnClickListener {
    /**
     * question, answerEdit and selectedIndex are all read from this activity when the click
     * happens, not when the listener is built.
     */
    public final SeQuestionActivity activity;

    public SelectListener(SeQuestionActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the chosen question and the answer as typed under "recovery", then opens the screen
     * that creates the chosen lock (see DialogButtonListener.openCreateLock).
     */
    @Override
    public void onClick(View v) {
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // next screen already reads the new ones. An empty answer is stored as it is, since
        // nothing checks it here.
        activity.getSharedPreferences("recovery", Context.MODE_PRIVATE).edit()
                .putString("question", activity.question)
                .putString("answer", activity.answerEdit.getText().toString())
                .apply();
        DialogButtonListener.openCreateLock(activity, activity.selectedIndex);
    }
}
