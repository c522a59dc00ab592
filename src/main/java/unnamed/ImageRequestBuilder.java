/*
 * Collects one LoadRequest through load(..) and runs it synchronously when into(..) is called.
 * load must come before into, because into reads request, which stays null until then.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Holds what load(..) asked for and loads it at once, on the calling thread, into a target or an
 * ImageView. T is the result type callers expect (Drawable).
 */
public class ImageRequestBuilder<T> {
    public final Context context;
    /**
     * Each load call replaces it, so only the last source given is used.
     */
    public LoadRequest request;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder<T> load(int resId) {
        request = new LoadRequest(resId, null);
        return this;
    }

    public ImageRequestBuilder<T> load(String path) {
        request = new LoadRequest(0, path);
        return this;
    }

    /** Hands the drawable to target; callers pass a null listener, this builder and DEFAULT. */
    public void into(ResultTarget target, ResultTarget listener, ImageRequestBuilder<?> options,
                     ImageCacheStrategy strategy) {
        // listener, options and strategy are not read; only target and request matter.
        target.setResource(request.load(context), request);
    }

    public void into(ImageView view) {
        view.setImageDrawable(request.load(context));
    }
}
