package unnamed;

/** Stand-in for a library's view delegate (orphan OverlayDelegate): it keeps its host. */
public class ViewDelegate {
    public final ViewDelegateHost host;

    public ViewDelegate(ViewDelegateHost host) {
        this.host = host;
    }
}
