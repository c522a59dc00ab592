package unnamed;

import android.view.View;

import java.util.HashMap;

/** Stand-in for the motion library's per-view attribute cache (orphan ViewOscillator). */
public class ViewAttributeCache {
    public HashMap<View, HashMap<String, float[]>> viewAttributes = new HashMap<>();

    /** The cached value at index, or NaN when there is none. */
    public float get(View view, String attribute, int index) {
        HashMap<String, float[]> map = viewAttributes.get(view);
        float[] values = map == null ? null : map.get(attribute);
        return values == null || values.length <= index ? Float.NaN : values[index];
    }
}
