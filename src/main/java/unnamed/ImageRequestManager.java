/*
 * Entry point for image loads: each call makes a fresh builder, with no state shared between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Starts an image load for a context; the result is a Drawable.
 */
public class ImageRequestManager {
    public static ImageRequestBuilder<Drawable> with(Context context) {
        return new ImageRequestBuilder<>(context);
    }
}
