package unnamed;

/** Stand-in for a library's animation update callback type (orphan ViewAnimator). */
public interface InvalidateCallback {
}
