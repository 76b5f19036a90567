/*
 * A zero-argument function that always returns null; the shared instance has arity 0 and can be
 * reused wherever such a supplier is needed.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullSupplier extends Lambda implements Function0 {
    public static final NullSupplier instance = new NullSupplier(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NullSupplier(int arity) {
        super(arity);
    }
}
