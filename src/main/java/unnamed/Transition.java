package unnamed;

/**
 * How a DrawableTarget would animate its result in; this loader has none and passes null.
 */
public interface Transition {
}
