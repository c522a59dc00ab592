package unnamed;

import android.app.Activity;

/**
 * Stand-in for a library hook that an activity calls once its base context is attached. This app
 * ships as one whole package, so there is nothing to install into the context.
 */
public class ContextInstaller {
    public static void install(Activity activity) {
    }
}
