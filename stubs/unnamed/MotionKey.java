package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the motion library's keyframe base (only orphan KeyTrigger extends it): a frame
 * position, a target view and custom attributes.
 */
public abstract class MotionKey {
    public int mFramePosition = -1;
    public int mTargetId = -1;
    public String mTargetString;
    public int mType;
    public HashMap<String, ConstraintAttribute> mCustomConstraints;

    public abstract MotionKey clone();

    public abstract void load(Context context, AttributeSet attrs);

    public abstract void addValues(HashMap<String, SplineSet> splines);

    public abstract void getAttributeNames(HashSet<String> attributes);

    /** Copies the base fields of another key. */
    public MotionKey copy(MotionKey src) {
        mFramePosition = src.mFramePosition;
        mTargetId = src.mTargetId;
        mTargetString = src.mTargetString;
        mType = src.mType;
        return this;
    }
}
