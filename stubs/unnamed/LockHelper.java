package unnamed;

/** Stand-in for a lock library helper that IPaActivity only constructs; it holds nothing. */
public class LockHelper {
}
