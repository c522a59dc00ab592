package unnamed;

/**
 * Runs the callback at most once. A callback set after that run is invoked immediately.
 */
public final class RunOnceGuard {
    public interface Callback { void run(); }
    public boolean running;
    public boolean started;
    public Callback callback;

    public void setCallback(Callback cb) {
        Callback prev;
        synchronized (this) {
            // Waits for an in-progress run to finish, so the callback is never swapped mid-run.
            while (running) {
                try { wait(); } catch (InterruptedException ignored) {}
            }
            prev = callback;
            if (prev == cb) return;
            callback = cb;
            // The call happens outside the lock so a slow callback cannot block other callers.
            if (!started) return;
        }
        cb.run();
    }

    public void runOnce() {
        Callback cb;
        synchronized (this) {
            // Later calls return here, even if the first run threw.
            if (started) return;
            started = true;
            running = true;
            cb = callback;
        }
        try {
            if (cb != null) {
                cb.run();
            }
        } finally {
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }
}
