package unnamed;

/** Stand-in for a library's object pool interface (orphan ObjectPool). */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
