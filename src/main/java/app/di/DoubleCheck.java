/*
 * Wraps a provider so its value is computed at most once and then shared, using double-checked
 * locking on volatile fields. of returns a DoubleCheck unchanged rather than wrapping it again.
 * get reads without a lock once a value is stored and locks only while the instance is still the
 * sentinel.
 */
package app.di;

public final class DoubleCheck implements ScopedProvider {
    /**
     * A unique sentinel, distinct from any provided value including null, meaning no result has
     * been stored yet.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    public static ScopedProvider of(ValueProvider provider) {
        if (!(provider instanceof DoubleCheck)) {
            DoubleCheck doubleCheck = new DoubleCheck();
            doubleCheck.instance = UNINITIALIZED;
            doubleCheck.delegate = provider;
            return doubleCheck;
        }
        return (ScopedProvider) provider;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Fast path: once a value is stored, every later call returns it without locking.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this) {
            Object result = this.instance;
            if (result == uninitialized) {
                result = this.delegate.get();
                Object stored = this.instance;
                // A recursive call may already have stored a value; it has to be the same one.
                if (stored != uninitialized && stored != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + result + ". This is likely due to a circular dependency.");
                }
                this.instance = result;
                // The delegate is dropped after its single use so it can be garbage collected; the
                // sentinel check keeps get from calling it again.
                this.delegate = null;
            }
            return result;
        }
    }
}
