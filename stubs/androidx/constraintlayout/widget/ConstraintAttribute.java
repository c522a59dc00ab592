package androidx.constraintlayout.widget;

import android.view.View;

/**
 * Stand-in for the constraint library's custom attribute (orphans KeyTrigger and ViewOscillator):
 * a setter name mName (used as is when mMethod is set, else prefixed "set"), a type mType and its
 * value. Here every type interpolates as one number.
 */
public class ConstraintAttribute {
    public enum Type { INT, FLOAT, COLOR, COLOR_DRAWABLE, STRING, BOOLEAN, DIMENSION, REFERENCE }

    public boolean mMethod;
    public String mName;
    public Type mType;
    public int mIntegerValue;
    public float mFloatValue;
    public String mStringValue;
    public boolean mBooleanValue;
    public int mColorValue;

    /**
     * Always 1 here, so a colour is interpolated as one packed int; the library's
     * ConstraintAttribute gives 4 for colour types, one value per ARGB channel.
     */
    public int numberOfInterpolatedValues() {
        return 1;
    }

    public boolean isFloat() {
        return mType == Type.FLOAT || mType == Type.DIMENSION;
    }

    public void getValuesToInterpolate(float[] out) {
        out[0] = isFloat() ? mFloatValue : mType == Type.COLOR || mType == Type.COLOR_DRAWABLE ? mColorValue : mIntegerValue;
    }

    /** Sets the interpolated value on the view through its setter. */
    public void setInterpolatedValue(View view, float[] values) {
        try {
            if (isFloat()) view.getClass().getMethod(mMethod ? mName : "set" + mName, float.class).invoke(view, values[0]);
            else view.getClass().getMethod(mMethod ? mName : "set" + mName, int.class).invoke(view, (int) values[0]);
        } catch (ReflectiveOperationException ex) {
            ex.printStackTrace();
        }
    }
}
