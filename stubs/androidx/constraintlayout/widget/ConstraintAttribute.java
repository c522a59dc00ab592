package androidx.constraintlayout.widget;

import android.view.View;

/**
 * Stand-in for the constraint library's custom attribute (orphans KeyTrigger and ViewOscillator):
 * a setter name b (used as is when a is set, else prefixed "set"), a type c and its value. Here
 * every type interpolates as one number.
 */
public class ConstraintAttribute {
    public enum Type { INT, FLOAT, COLOR, COLOR_DRAWABLE, STRING, BOOLEAN, DIMENSION, REFERENCE }

    public boolean a;
    public String b;
    public Type c;
    public int d_2;
    public float e;
    public String f;
    public boolean g;
    public int h;

    public int e() {
        return 1;
    }

    public boolean isFloat() {
        return c == Type.FLOAT || c == Type.DIMENSION;
    }

    public void c(float[] out) {
        out[0] = isFloat() ? e : c == Type.COLOR || c == Type.COLOR_DRAWABLE ? h : d_2;
    }

    /** Sets the interpolated value on the view through its setter. */
    public void h(View view, float[] values) {
        try {
            if (isFloat()) view.getClass().getMethod(a ? b : "set" + b, float.class).invoke(view, values[0]);
            else view.getClass().getMethod(a ? b : "set" + b, int.class).invoke(view, (int) values[0]);
        } catch (ReflectiveOperationException ex) {
            ex.printStackTrace();
        }
    }
}
