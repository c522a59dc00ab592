/*
 * Adapts the loader's setResource callback to a simpler onResourceReady callback for subclasses.
 */
package unnamed;

/**
 * A target told through onResourceReady(Object, Transition); loads show at once, so the
 * transition is null.
 */
public abstract class DrawableTarget extends ResultTarget {
    @Override
    public void setResource(Object resource, LoadRequest request) {
        // The request is dropped; subclasses see only the result.
        onResourceReady(resource, (Transition) null);
    }

    public abstract void onResourceReady(Object resource, Transition transition);
}
