/*
 * Drives View properties from a cyclic curve over animation progress. getValue samples the curve
 * for a scale, a phase rate and a base value, advances a running phase by elapsed time, records
 * that phase in a shared ViewAttributeCache and returns base plus scale times the wave. Each
 * nested subclass writes that value to one property in applyValue and returns whether the cycle is
 * still active. CustomOscillator builds its own multi-column spline in setup and writes several
 * interpolated values at once, and ProgressOscillator targets MotionLayout progress or a public
 * setProgress(float) found by reflection.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public abstract class ViewOscillator extends MotionKeyCycleBase {
  public float getValue(float p, long t, View view, ViewAttributeCache viewCache) {
    // mValues receives three columns: [0] scales the wave, [1] is the phase rate in cycles per
    // second, [2] is added as the base value.
    curve.getPos(p, mValues);
    float phase = mValues[1];
    // With a zero rate the base value is returned and the cycle is marked inactive.
    if (phase == 0) {
      active = false;
      return mValues[2];
    }
    // On the first call, resumes from the phase cached for this view and attribute, or starts at 0
    // if none is stored.
    if (Float.isNaN(mLastPhase)) {
      mLastPhase = viewCache.get(view, attributeName,0);
      if (Float.isNaN(mLastPhase)) {
        mLastPhase = 0;
      }
    }
    // t is in nanoseconds, so 1E-9 converts to seconds; e.g. rate 2 over 0.25 s adds 0.5 cycles,
    // and % 1.0 keeps a non-negative phase within [0, 1).
    mLastPhase =
        (float) ((mLastPhase + (t - lastTime) * 1E-9 * phase) % 1.0);
    String attr = attributeName;
    // Writes the new phase back to the cache, creating the per-view map or a one-element array as
    // needed so later reads find it.
    if (!viewCache.viewAttributes.containsKey(view)) {
      HashMap<String, float[]> map = new HashMap<>();
      map.put(attr, new float[]{mLastPhase});
      viewCache.viewAttributes.put(view, map);
    } else {
      HashMap<String, float[]> map = viewCache.viewAttributes.get(view);
      // A null map under a present key is replaced by an empty one, which lacks attr and so is
      // stored by the branch below.
      if (map == null) {
        map = new HashMap<>();
      }
      if (!map.containsKey(attr)) {
        map.put(attr, new float[]{mLastPhase});
        viewCache.viewAttributes.put(view, map);
      } else {
        float[] fooDeets = map.get(attr);
        if (fooDeets == null) {
          fooDeets = new float[0];
        }
        // A null or empty array is grown to length one so index 0 can hold the phase.
        if (fooDeets.length <= 0) {
          fooDeets = Arrays.copyOf(fooDeets, 1);
        }
        fooDeets[0] = mLastPhase;
        map.put(attr, fooDeets);
      }
    }
    // The next call measures its elapsed time from here.
    lastTime = t;
    float offset = mValues[0];
    float value = offset * get(mLastPhase) + mValues[2];
    // Returned by applyValue so the caller knows whether this cycle still changes the view.
    active = offset != 0.0f || phase != 0.0f;

    return value;
  }

  /**
   * Implementations apply the oscillated value to view and return whether the oscillation remains
   * active.
   */
  public abstract boolean applyValue(View view, float progress, long time, ViewAttributeCache mCache);

  /**
   * ScaleXOscillator and the property subclasses after it each pass getValue's result to one View
   * setter and return active.
   */
  public static class ScaleXOscillator extends ViewOscillator {

    public ScaleXOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setScaleX(value);

      return active;
    }
  }

  public static class ScaleYOscillator extends ViewOscillator {
    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setScaleY(value);
      return active;
    }
  }

  public static class ElevationOscillator extends ViewOscillator {

    public ElevationOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setElevation(value);

      return active;
    }
  }

  public static class RotationOscillator extends ViewOscillator {

    public RotationOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setRotation(value);

      return active;
    }
  }

  public static class RotationXOscillator extends ViewOscillator {

    public RotationXOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setRotationX(value);

      return active;
    }
  }

  public static class RotationYOscillator extends ViewOscillator {

    public RotationYOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {

      float value = getValue(progress, time, view, smcache);
      view.setRotationY(value);

      return active;
    }
  }

  public static class TranslationXOscillator extends ViewOscillator {

    public TranslationXOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {

      float value = getValue(progress, time, view, smcache);
      view.setTranslationX(value);

      return active;
    }
  }

  public static class TranslationYOscillator extends ViewOscillator {

    public TranslationYOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {

      float value = getValue(progress, time, view, smcache);
      view.setTranslationY(value);
      return active;
    }
  }

  public static class TranslationZOscillator extends ViewOscillator {

    public TranslationZOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {

      float value = getValue(progress, time, view, smcache);
      view.setTranslationZ(value);
      return active;
    }
  }

  public static class AlphaOscillator extends ViewOscillator {

    public AlphaOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      float value = getValue(progress, time, view, smcache);
      view.setAlpha(value);

      return active;
    }
  }

  /**
   * Oscillates a custom attribute with several interpolated components; it does not use getValue
   * and samples its own spline.
   */
  public static class CustomOscillator extends ViewOscillator {
    public SparseArray<ConstraintAttribute> attributes;
    public String attributeName;
    public float[] tempValues; // temp store of values;
    public float[] outputValues; // temp store of values;
    public SparseArray<float[]> attributeValues = new SparseArray<>();
    public CustomOscillator(String str,SparseArray<ConstraintAttribute> att) {
      // Takes the second comma-separated part of str as the attribute name, so a str without a
      // comma throws ArrayIndexOutOfBoundsException.
      attributeName  = str.split(",")[1];
      attributes = att;
    }

    @Override
    public void setup(int curveType) {
      // collect all points
      int count = attributes.size(); // number of primary points
      // Row width comes from the first attribute, so every attribute must report the same number
      // of interpolated values.
      int curveLen = attributes.valueAt(0).numberOfInterpolatedValues();
      double[] t = new double[count]; // the position sorted
      // Two extra slots per row hold the phase rate and the base value after the attribute
      // components.
      tempValues = new float[curveLen + 2]; // used to read custom attributes
      outputValues = new float[curveLen]; // the values applied to the view

      double[][] curve = (double[][]) Array.newInstance(double.class, count, curveLen + 2);
      int i = 0;
      for (i = 0; i < count; i++) {
        // position along the cycle
        int position = attributes.keyAt(i);
        ConstraintAttribute val = attributes.valueAt(i);
        // The first two values of the i-th attributeValues entry fill the two extra columns of row
        // i.
        float[] mPiv = attributeValues.valueAt(i);
        // Keys are positions from 0 to 100, e.g. key 25 becomes 0.25.
        t[i] = position * 0.01; // [0..100] --> [0..1]

        // read the attributes
        val.getValuesToInterpolate(tempValues);
        int j;
        // Copies every slot of tempValues; its last two slots are then overwritten by the two
        // values from attributeValues.
        for (j = 0; j < tempValues.length; j++) {
          curve[i][j] = (double) tempValues[j];
        }
        curve[i][curveLen] = mPiv[0];
        curve[i][curveLen + 1] = mPiv[1];
      }
      // Replaces the inherited curve so applyValue samples this multi-column spline.
      this.curve = SplineFactory.create(curveType, t, curve);
    }

    @Override
    public void setPoint(int pos, float value, float period, int shape, float offset) {
      // Points for this class come from constraint attributes, so the plain numeric setPoint
      // always throws.
      throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute,...)");


    }

    @Override
    public boolean applyValue(View view, float mProgress, long time, ViewAttributeCache mCache) {
      // Samples all components plus the rate and base value at this progress.
      this.curve.getPos(mProgress, this.tempValues);
      float phaseV = tempValues[tempValues.length-2];
      float offsetV = tempValues[tempValues.length-1];
      long dt = time-this.lastTime;
      if (Float.isNaN(mLastPhase)) {
        mLastPhase = mCache.get(view, attributeName,0);
        if (Float.isNaN(mLastPhase)) {
          mLastPhase = 0;
        }
      }
      // Same phase advance as in getValue: nanoseconds to seconds, wrapped by % 1.0.
      mLastPhase =
              (float) ((mLastPhase + dt * 1E-9 * phaseV) % 1.0);
      lastTime = time;

      float value = get(mLastPhase);
      active = false;
      // Each component is its sampled scale times the wave plus the shared base value, e.g. scale
      // 10, wave 0.5, base 2 gives 7; any nonzero scale marks the cycle active.
      for (int i = 0; i < outputValues.length; i++) {
        active |= tempValues[i]!=0;
        this.outputValues[i] = tempValues[i] * value + offsetV;
      }
      // All components are written through the first attribute's setter in one call.
      this.attributes.valueAt(0).setInterpolatedValue(view, this.outputValues);
      // A nonzero rate keeps the cycle active even when every scale is zero.
      if (phaseV != 0.0) {
        active = true;
      }
      return active;
    }
  }

  /**
   * Leaves the view untouched and returns the inherited active flag as it stands.
   */
  public static class NoOpOscillator extends ViewOscillator {

    public NoOpOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      return active;
    }
  }

  public static class ProgressOscillator extends ViewOscillator {

    /**
     * Set once reflection finds no setProgress(float), so later calls skip the lookup and return
     * false.
     */
    public boolean methodMissing = false;
    public ProgressOscillator() {
    }

    @Override
    public boolean applyValue(View view, float progress, long time, ViewAttributeCache smcache) {
      // A MotionLayout gets its progress set directly, without reflection.
      if (view instanceof MotionLayout) {
        ((MotionLayout) view).setProgress(getValue(progress, time, view, smcache));
        return active;
      }
      if (methodMissing) {
        return false;
      }
      Method method =null;
      try {
        // getMethod finds only public methods, including inherited ones.
        method = view.getClass().getMethod("setProgress", float.class);

      } catch (NoSuchMethodException e) {
        methodMissing = true;
      }
      if (method != null) {
        try {
          // Access and invocation failures are caught and ignored; the method still returns
          // active.
          method.invoke(view, getValue(progress, time, view, smcache));
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {

        }
      }
      return active;
    }
  }
}
