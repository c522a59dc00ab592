package unnamed;

/** A simple object pool.
 * @param <T> the type */
public class ObjectPool<T> implements Pool<T> {
    public final Object[] elements;
    public int size;

    /** Creates a pool with the specified maximum number of elements.
     * @param pMaxSize the max pool size */
    public ObjectPool(int pMaxSize) {
        if (pMaxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        elements = new Object[pMaxSize];
    }

    @Override
    public boolean release(T pObject) {
        boolean present = false;
        // Identity comparison: releasing the same instance twice throws, while equal but distinct
        // objects are accepted. Each release scans all stored elements.
        for (int i = 0; i < size; i++) {
            if (elements[i] == pObject) {
                present = true;
                break;
            }
        }
        if (present) {
            throw new IllegalStateException("Already in the pool!");
        } else if(size < elements.length) {
            elements[size++] = pObject;
            return true;
        } else {
            // When the pool is full, the object is not kept and false is returned.
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        // Last in, first out; an empty pool returns null, so callers must create a new instance.
        if (size > 0) {
            int last = size - 1;
            T instance = (T) elements[last];
            // The slot is cleared so the pool stops referencing the handed-out object.
            elements[last] = null;
            size--;
            return instance;
        }
        return null;
    }
}
