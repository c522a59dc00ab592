/*
 * Click handler for the gallery option in AddDataActivity's picture source dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.AddDataActivity;

/**
 * Closes the picture source dialog and picks an image from the gallery for the new entry.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final AddDataActivity activity;
    public final Dialog dialog;

    public GalleryClickListener(AddDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it does not stay open behind the picker; openGallery
        // then does the picking.
        dialog.dismiss();
        activity.openGallery();
    }
}
