/*
 * Wraps a cancellable continuation that waits on an OwnedLock. When this waiter is handed the
 * lock, the lock's owner field is reset before the wrapped continuation resumes. Segment
 * cancellation, cancel, context, completeResume and resumeWith all pass straight to the delegate.
 * Only resume and tryResume add the owner reset and a callback built from the lock and this
 * waiter.
 */
package sync;

import androidx.lifecycle.b1_2;

import coroutines.CancellableResumer;
import coroutines.ResumableContinuation;
import coroutines.SegmentWaiter;
import coroutines.WaiterCancelCallback;

import internals.SlotSegment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import markers.NamedMarker;

public final class CancellableSemaphoreWaiter implements ResumableContinuation, SegmentWaiter {
    public final OwnedLock semaphore;
    public final CancellableResumer delegate;

    public CancellableSemaphoreWaiter(OwnedLock semaphore, CancellableResumer delegate) {
        this.semaphore = semaphore;
        this.delegate = delegate;
    }

    @Override
    public final void onCancellation(SlotSegment segment, int i) {
        CancellableResumer resumer = delegate;
        resumer.onCancellation(segment, i);
    }

    @Override
    public final void resume(Object obj, Function3 handler) {
        // The owner is cleared through the atomic updater before the delegate resumes.
        OwnedLock.OWNER_UPDATER.set(semaphore, null);
        CancellableResumer resumer = delegate;
        // The callback object is built from the same lock and this waiter, so a cancelled resume
        // can refer back to both.
        resumer.resumeWithCallback(Unit.INSTANCE, new b1_2(semaphore, this));
    }

    @Override
    public final NamedMarker tryResume(Object obj, Function3 handler) {
        Unit unit = (Unit) obj;
        OwnedLock lock = semaphore;
        WaiterCancelCallback callback = new WaiterCancelCallback(lock, this);
        NamedMarker result = delegate.tryResumeWithCallback(unit, callback);
        // The owner is cleared only when the delegate returns a non-null token; with a null token
        // the owner field stays unchanged. The caller gets the same token in both cases.
        if (result != null) {
            OwnedLock.OWNER_UPDATER.set(lock, null);
        }
        return result;
    }

    @Override
    public final boolean cancel(Throwable th) {
        // Cancellation is left entirely to the delegate and does not touch the lock's owner.
        return delegate.cancel(th);
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.context;
    }

    @Override
    public final void completeResume(Object obj) {
        CancellableResumer resumer = delegate;
        resumer.completeResume(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        CancellableResumer resumer = delegate;
        resumer.resumeWith(obj);
    }
}
