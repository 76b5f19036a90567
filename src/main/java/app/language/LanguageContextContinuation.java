/*
 * Continuation object for MeasureUnitSetup.ensureUnitsLoaded that keeps the coroutine result, a
 * label and a Context slot between suspensions, and re-enters that method when resumed.
 */
package app.language;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageContextContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public final MeasureUnitSetup repository;
    public Object result;

    public LanguageContextContinuation(MeasureUnitSetup measureUnitSetup, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = measureUnitSetup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit of label marks a resumption, so ensureUnitsLoaded is called again
        // with this continuation and a null first argument.
        return this.repository.ensureUnitsLoaded(null, this);
    }
}
