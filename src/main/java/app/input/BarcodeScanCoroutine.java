/*
 * Suspend lambda that hides the barcode input layout when run. The index chosen at construction is
 * kept through create, though both index branches do the same work. The coroutine machinery calls
 * invoke with a scope and a continuation, which builds a fresh copy through create and runs
 * invokeSuspend on that copy.
 */
package app.input;

import com.misarel.shoppinglist.ui.input.InputLayoutBarcode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Coroutine that hides the barcode input layout.
 */
public final class BarcodeScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputLayoutBarcode barcode;
    public BarcodeScanCoroutine(InputLayoutBarcode barcode, Continuation frag, int index) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, frag);
        this.index = index;
        this.barcode = barcode;
    }

    public final int index;

    @Override
    public final Continuation create(Object line, Continuation frag) {
        // Index 0 maps to 0 and every other index maps to 1, so a copy made from index 7 carries
        // index 1.
        switch (this.index) {
            case 0:
                return new BarcodeScanCoroutine(this.barcode, frag, 0);
            default:
                return new BarcodeScanCoroutine(this.barcode, frag, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            default:
                return ((BarcodeScanCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BarcodeScanCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object if_) {
        switch (this.index) {
            case 0:
                ResultKt.throwOnFailure(if_);
                barcode.hide();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(if_);
                barcode.hide();
                return Unit.INSTANCE;
        }
    }

}
