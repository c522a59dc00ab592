/*
 * The layout is resolved once, in the constructor, not when the result arrives. The activity's
 * field must therefore already hold its view when the target is built; a later reassignment is not
 * seen. The two constructors let one class serve both screens.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.SeQuestionActivity;
import com.midanor.diaryfree.securevault.diarywithlock.diaryjournal.secretdiary.offlinediary.daynote.activity.UpdateDataActivity;

/**
 * Sets a loaded result as the background of the screen's main layout (SeQuestionActivity's
 * recoveryLayout, UpdateDataActivity's mainLayout); a result that is not a Drawable throws
 * ClassCastException.
 */
public class CustomBackgroundTarget extends ResultTarget {
    /**
     * Fixed when the target is built.
     */
    public final View layout;
    public CustomBackgroundTarget(SeQuestionActivity activity) {
        // If recoveryLayout is still null at this point, setResource later throws
        // NullPointerException.
        this.layout = activity.recoveryLayout;
    }

    public CustomBackgroundTarget(UpdateDataActivity activity) {
        // If mainLayout is still null at this point, setResource later throws
        // NullPointerException.
        this.layout = activity.mainLayout;
    }

    @Override
    public void setResource(Object obj, LoadRequest request) {
        // The cast comes before any view change, so a wrong result type fails before the layout is
        // touched.
        Drawable drawable = (Drawable) obj;

        layout.setBackground(drawable);
    }
}
