/*
 * A ViewDelegate subclass that adds nothing beyond passing its host on.
 */
package unnamed;

public class OverlayDelegate extends ViewDelegate {
    public OverlayDelegate(ViewDelegateHost viewDelegateHost) {
        super(viewDelegateHost);
    }
}
