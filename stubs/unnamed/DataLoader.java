package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Stand-in for a library's loader (orphan ContextCallable): loads the named asset font in a style. */
public class DataLoader {
    public static Object load(String name, Context context, LoadConfig config, int style) {
        return Typeface.create(Typeface.createFromAsset(context.getAssets(), name), style);
    }
}
