package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the motion library's oscillator base (orphan ViewOscillator): points of (position
 * 0..100, wave scale, rate, offset) make a curve; get(phase) is a sine wave over one cycle.
 */
public abstract class MotionKeyCycleBase {
    public SplineSet curve;
    public float[] mValues = new float[3];
    public boolean active;
    public float mLastPhase = Float.NaN;
    public long lastTime;
    public String attributeName;
    public final List<float[]> points = new ArrayList<>();

    /**
     * The shape argument is dropped here, and get is always a plain sine, unlike the motion
     * library's oscillator, which draws the chosen wave shape.
     */
    public void setPoint(int pos, float value, float period, int shape, float offset) {
        points.add(new float[]{pos, value, period, offset});
    }

    public void setup(int curveType) {
        Collections.sort(points, (a, b) -> Float.compare(a[0], b[0]));
        double[] t = new double[points.size()];
        double[][] v = new double[t.length][3];
        for (int i = 0; i < t.length; i++) {
            float[] p = points.get(i);
            t[i] = p[0] * 0.01;
            v[i] = new double[]{p[1], p[2], p[3]};
        }
        curve = SplineFactory.create(curveType, t, v);
    }

    public float get(float phase) {
        return (float) Math.sin(2 * Math.PI * phase);
    }
}
