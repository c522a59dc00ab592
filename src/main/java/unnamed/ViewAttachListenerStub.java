/*
 * Attach and detach callbacks both do nothing, so registering it has no effect.
 */
package unnamed;

import android.view.View;

public class ViewAttachListenerStub implements ViewAnimationListener {

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void onViewDetached(View view) {

    }
}
