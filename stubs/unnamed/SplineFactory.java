package unnamed;

/** Stand-in for the motion library's curve factory (orphan ViewOscillator): every type is linear here. */
public class SplineFactory {
    public static SplineSet create(int type, double[] positions, double[][] values) {
        return new SplineSet(positions, values);
    }
}
