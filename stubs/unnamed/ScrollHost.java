package unnamed;

/** Stand-in for a library's scroll host type (orphan ScrollListenerStub). */
public interface ScrollHost {
}
