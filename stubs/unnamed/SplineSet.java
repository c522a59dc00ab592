package unnamed;

/**
 * Stand-in for the motion library's curve (orphans KeyTrigger and ViewOscillator): values at
 * sorted positions, joined by straight lines and held flat past either end.
 */
public class SplineSet {
    public final double[] positions;
    public final double[][] values;

    public SplineSet(double[] positions, double[][] values) {
        this.positions = positions;
        this.values = values;
    }

    public void getPos(double t, float[] out) {
        int i = 0, n = positions.length - 1;
        while (i < n - 1 && t > positions[i + 1]) i++;
        double f = n < 1 ? 0 : Math.max(0, Math.min(1, (t - positions[i]) / (positions[i + 1] - positions[i])));
        for (int j = 0; j < out.length; j++)
            out[j] = (float) (values[i][j] + (n < 1 ? 0 : (values[i + 1][j] - values[i][j]) * f));
    }
}
