package unnamed;

import android.view.View;

/** Stand-in for a library's update callback (orphan ViewAnimator): its container's view's parent is redrawn. */
public class ViewInvalidator implements InvalidateCallback {
    public static class Container {
        public final View view;

        public Container(View view) {
            this.view = view;
        }
    }

    public final Container container;

    public ViewInvalidator(View view) {
        container = new Container(view);
    }
}
