package sync;

import continuations.ContinuationFrame;

/**
 * Contract for a suspending lock, where acquire takes a continuation frame and release takes an
 * owner object.
 */
public interface SemaphoreOwner {
    void release(Object obj);

    Object acquire(ContinuationFrame continuation);
}
