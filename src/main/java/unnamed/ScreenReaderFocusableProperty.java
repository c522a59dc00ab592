/*
 * Exposes View's screen-reader-focusable flag through ViewPropertyBase: it reads and writes the
 * flag as a Boolean and reports a difference whenever areEqual finds the two values unequal.
 */
package unnamed;

import android.view.View;

public class ScreenReaderFocusableProperty extends ViewCompatHelper.ViewPropertyBase {
    public ScreenReaderFocusableProperty(int tagKey, Class valueType, int minSdk) {
        super(tagKey, valueType, minSdk);
    }

    @Override
    public Object getValue(View view) {
        return view.isScreenReaderFocusable();
    }

    @Override
    public void setValue(View view, Object value) {
        view.setScreenReaderFocusable((Boolean) value);
    }

    @Override
    public boolean isDifferent(Object first, Object second) {
        return !areEqual((Boolean) first, (Boolean) second);
    }
}
