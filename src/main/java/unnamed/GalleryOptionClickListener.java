/*
 * Click handler for the gallery option in UpdateDataActivity's picture source dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.UpdateDataActivity;

/**
 * Closes the picture source dialog and picks an image from the gallery for the edited entry.
 */
public class GalleryOptionClickListener implements View.OnClickListener {
    public final UpdateDataActivity activity;
    public final Dialog dialog;

    public GalleryOptionClickListener(UpdateDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it does not stay open behind the picker;
        // pickImageFromGallery then does the picking.
        dialog.dismiss();
        activity.pickImageFromGallery();
    }
}
