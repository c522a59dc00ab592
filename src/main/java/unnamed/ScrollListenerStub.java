/*
 * Scroll listener that ignores its host argument and does nothing on scroll, so attaching it
 * changes no behavior.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public class ScrollListenerStub implements NestedScrollView.OnScrollChangeListener {

    public ScrollListenerStub(ScrollHost host) {
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                               int oldScrollX, int oldScrollY) { }
}
