package unnamed;

import android.view.View;

/** Stand-in for a view-compat library's property helpers (orphan ScreenReaderFocusableProperty). */
public class ViewCompatHelper {
    /** A View property kept under a tag key, available from minSdk on. */
    public abstract static class ViewPropertyBase {
        public final int tagKey;
        public final Class valueType;
        public final int minSdk;

        public ViewPropertyBase(int tagKey, Class valueType, int minSdk) {
            this.tagKey = tagKey;
            this.valueType = valueType;
            this.minSdk = minSdk;
        }

        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        public abstract boolean isDifferent(Object first, Object second);

        /** Null counts as false. */
        public static boolean areEqual(Boolean first, Boolean second) {
            return (first != null && first) == (second != null && second);
        }
    }
}
