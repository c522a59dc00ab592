/*
 * Runs a stored callback at most once through runOnce. A callback set after that call has started
 * runs at once on the setting thread, outside the lock. Setting the same callback again does
 * nothing. An interrupt received while waiting is restored once the wait ends.
 */
package unnamed;

public final class RunOnceGuard {
    public interface Callback { void run(); }
    public boolean running;
    public boolean started;
    public Callback callback;
    public Thread runner;

    public void setCallback(Callback cb) {
        Callback prev;
        boolean interrupted = false;
        synchronized (this) {
            // Waits for a run on another thread to finish, so the callback is never swapped
            // mid-run; the running callback itself may set its successor.
            while (running && runner != Thread.currentThread()) {
                try { wait(); } catch (InterruptedException e) { interrupted = true; }
            }
            if (interrupted) Thread.currentThread().interrupt();
            prev = callback;
            if (prev == cb) return;
            callback = cb;
            // Before runOnce is called the callback is only stored; a null callback is stored but
            // not run.
            if (!started || cb == null) return;
        }
        cb.run();
    }

    public void runOnce() {
        Callback cb;
        synchronized (this) {
            if (started) return;
            started = true;
            running = true;
            runner = Thread.currentThread();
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
