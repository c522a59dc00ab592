/*
 * The dialog is dismissed before AddDataActivity.openCamera runs, so it is already gone when the
 * camera flow starts and does not stay on screen after it returns.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.AddDataActivity;

/**
 * Closes the picture source dialog and takes a photo for the new entry.
 */
public class CameraClickListener implements View.OnClickListener {
    public final AddDataActivity activity;
    public final Dialog dialog;

    public CameraClickListener(AddDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first so the dialog does not linger under the camera.
        dialog.dismiss();
        activity.openCamera();
    }
}
