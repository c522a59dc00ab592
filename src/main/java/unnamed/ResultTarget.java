/*
 * A base class for a load callback. Neither method does any work of its own, so a subclass that
 * overrides neither one ignores the result.
 */
package unnamed;

/**
 * Receives a finished load: into(..) calls setResource, which by default passes the result to
 * onResourceReady. A subclass overrides one of the two.
 */
public abstract class ResultTarget {
    public void setResource(Object resource, LoadRequest request) {
        onResourceReady(resource, request);
    }

    public void onResourceReady(Object resource, LoadRequest request) {
    }
}
