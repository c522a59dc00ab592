package unnamed;

import android.view.View;

/** Stand-in for a library's view animation and attach listener (orphans ViewAnimator, ViewAttachListenerStub). */
public interface ViewAnimationListener {
    default void onStart(View view) {
    }

    default void onEnd(View view) {
    }

    default void onCancel(View view) {
    }

    default void onViewAttached(View view) {
    }

    default void onViewDetached(View view) {
    }
}
