package unnamed;

/** Stand-in for a library's view-delegate host (orphan OverlayDelegate). */
public interface ViewDelegateHost {
}
