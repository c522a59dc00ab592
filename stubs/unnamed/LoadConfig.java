package unnamed;

/** Stand-in for a library's load request settings (orphan ContextCallable); it carries none. */
public class LoadConfig {
}
