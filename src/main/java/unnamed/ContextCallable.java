/*
 * Wraps a DataLoader.load call with a fixed name, context, config and flags so it can run as a
 * Callable, returning whatever load returns.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class ContextCallable implements Callable {

    public final Context context;
    public final LoadConfig config;
    public final String name;
    public final int flags;

    public ContextCallable(String name, Context context, LoadConfig config, int flags) {
        this.name = name;
        this.context = context;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public Object call() {
        return DataLoader.load(name, context, config, flags);
    }
}
