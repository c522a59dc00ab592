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
    /** Told when a trigger fires: onTrigger(layout, triggerId, positive, progress). */
    public interface TransitionListener {
        void onTrigger(MotionLayout layout, int triggerId, boolean positive, float progress);
    }

    /** Whether a motion target is read as an id first. */
    public static boolean IS_IN_EDIT_MODE;
    public TransitionListener mTransitionListener;
    public ArrayList<TransitionListener> mTransitionListeners;
    public float progress;

    public MotionLayout(Context context) {
        super(context);
    }

    /**
     * Only stores the value; MotionLayout in the constraint library also moves its views to that
     * point of the transition.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** Runs view transition id on the views; none are defined here. */
    public void viewTransition(int id, View... views) {
    }
}
