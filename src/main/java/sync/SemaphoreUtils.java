package sync;

import markers.NamedMarker;

/**
 * Holds the NO_OWNER marker and a factory that returns a new OwnedLock built with the flag false.
 */
public abstract class SemaphoreUtils {
    public static final NamedMarker NO_OWNER = new NamedMarker("NO_OWNER", 1);

    public static OwnedLock createLock() {
        return new OwnedLock(false);
    }
}
