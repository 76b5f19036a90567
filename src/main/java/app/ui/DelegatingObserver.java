/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. onChanged hands every value
 * straight to the stored delegate, and equals and hashCode are decided by that delegate, so two
 * adapters wrapping the same function compare equal. The kind field only chooses which cast each
 * method applies; the delegate used is the same object in every branch.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.b1_2;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class DelegatingObserver implements Observer, FunctionAdapter {

    /**
     * Kinds 0, 2 and 3 cast the delegate to b1_2, so for them it must be a b1_2 instance or the
     * first call throws ClassCastException. Every other value, negative ones included, casts to
     * Function1.
     */
    public final int kind;

    public final Function1 delegate;

    public DelegatingObserver(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object n) {

        // Nothing is caught here, so whatever the delegate throws propagates to the caller of
        // onChanged.
        switch (this.kind) {
            case 0: {
                ((b1_2) this.delegate).invoke(n);
                break;
            }
            case 1: {
                ((Function1) this.delegate).invoke(n);
                break;
            }
            case 2: {
                ((b1_2) this.delegate).invoke(n);
                break;
            }
            case 3: {
                ((b1_2) this.delegate).invoke(n);
                break;
            }
            default: ((Function1) this.delegate).invoke(n);
        }
    }

    @Override
    public final Function getFunctionDelegate() {

        // Returns the delegate itself; equals on another adapter reads this value to compare
        // functions.
        switch (this.kind) {
            case 0: {
                return (b1_2) this.delegate;
            }
            case 1: {
                return (Function1) this.delegate;
            }
            case 2: {
                return (b1_2) this.delegate;
            }
            case 3: {
                return (b1_2) this.delegate;
            }
            default: return (Function1) this.delegate;
        }
    }

    @Override
    public final boolean equals(Object other) {

        switch (this.kind) {
            case 0: {

                // Only the other side's delegate is compared, never its kind, so adapters of
                // different kinds wrapping the same function are equal. Any object that is not
                // both an Observer and a FunctionAdapter gives false.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return ((b1_2) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            }
            case 1: {

                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return ((Function1) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            }
            case 2: {

                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return ((b1_2) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            }
            case 3: {

                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return ((b1_2) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            }
            default: {

                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    return ((Function1) this.delegate).equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {

        // Hashes the delegate alone, matching equals, so equal adapters share a hash code.
        switch (this.kind) {
            case 0: {
                return ((b1_2) this.delegate).hashCode();
            }
            case 1: {
                return ((Function1) this.delegate).hashCode();
            }
            case 2: {
                return ((b1_2) this.delegate).hashCode();
            }
            case 3: {
                return ((b1_2) this.delegate).hashCode();
            }
            default: return ((Function1) this.delegate).hashCode();
        }
    }
}
