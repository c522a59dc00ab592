/*
 * Loader target that paints ForgetQuestionActivity's main layout with the loaded image and ignores
 * the request argument.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.LockSet.ForgetQuestionActivity;

/**
 * Sets a loaded result as the background of ForgetQuestionActivity.mainLayout; a result that is not
 * a Drawable throws ClassCastException.
 */
public class ForgetQuestionBackgroundTarget extends ResultTarget {
    public final ForgetQuestionActivity activity;
    public ForgetQuestionBackgroundTarget(ForgetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // ImageRequestBuilder.into passes LoadRequest.load's result, which is a Drawable, so the
        // cast holds for loads made through it.
        Drawable drawable = (Drawable) obj;

        activity.mainLayout.setBackground(drawable);
    }
}
