/*
 * Continuation object for MeasureUnitSetup.initDefaultUnits that keeps the coroutine result, a
 * label and a list slot between suspensions, and re-enters that method when resumed.
 */
package app.language;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageLoadContinuation extends ContinuationImpl {
    public ArrayList languages;
    public int label;
    public final MeasureUnitSetup repository;
    public Object result;

    public LanguageLoadContinuation(MeasureUnitSetup measureUnitSetup, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = measureUnitSetup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit of label marks a resumption, so initDefaultUnits is called again
        // with this continuation and a null first argument.
        return this.repository.initDefaultUnits(null, this);
    }
}
