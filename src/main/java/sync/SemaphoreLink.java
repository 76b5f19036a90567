package sync;

/**
 * Concrete PermitSemaphore that passes its total and initially acquired permit counts straight to
 * the base class.
 */
public final class SemaphoreLink extends PermitSemaphore {
    public SemaphoreLink(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
