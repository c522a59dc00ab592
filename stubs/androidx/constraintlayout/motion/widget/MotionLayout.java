package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the motion layout (only the orphans KeyTrigger and ViewOscillator use it): a
 * layout with a progress and trigger listeners; it defines no view transitions.
 */
public class MotionLayout extends FrameLayout {
    /** Trigger listener: b(layout, triggerId, positive, progress). */
    public interface i {
        void b(MotionLayout layout, int triggerId, boolean positive, float progress);
    }

    /** Whether a motion target is read as an id first. */
    public static boolean N0;
    public i O;
    public ArrayList<i> l0;
    public float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** Runs view transition id on the views; none are defined here. */
    public void M(int id, View... views) {
    }
}
