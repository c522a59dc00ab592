/*
 * Describes one image source and turns it into a Drawable on demand.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One image to load: a file path if path is set, else a drawable resource id.
 */
public class LoadRequest {
    public final int resId;
    public final String path;

    public LoadRequest(int resId, String path) {
        this.resId = resId;
        this.path = path;
    }

    /** The resource's drawable, or the file decoded to a bitmap. */
    public Drawable load(Context context) {
        // A null path selects the resource branch: load(int) builds requests with a null path, and
        // load(String) builds them with resId 0.
        if (path == null) {
            return ContextCompat.getDrawable(context, resId);
        }
        // decodeFile returns null when it cannot decode the file, and the BitmapDrawable then
        // holds no bitmap.
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path));
    }
}
