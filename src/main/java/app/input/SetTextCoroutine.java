/*
 * A coroutine body that sets a fixed string on a TextView when it runs. The kind field selects
 * among three branches in create, invoke and invokeSuspend, but every branch does the same work,
 * so kind only carries over to copies. invoke makes a fresh instance bound to the given
 * continuation through create, then calls invokeSuspend on it directly. The text is therefore set
 * at once and the call never suspends. It must run on the thread that owns the view, as Android
 * views require.
 */
package app.input;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SetTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the merged coroutine bodies this instance runs
    public final int kind;
    /**
     * The view and the string are fixed at construction and passed unchanged to every copy that
     * create makes.
     */
    public final TextView textView;
    public final String text;

    public SetTextCoroutine(TextView textView2, String str, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.textView = textView2;
        this.text = str;
    }

    /**
     * Builds a new instance with the same view, text and kind, bound to the given continuation.
     * The scope argument is not read.
     */
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                String str = this.text;
                return new SetTextCoroutine(this.textView, str, continuation2, 0);
            case 1:
                String str2 = this.text;
                return new SetTextCoroutine(this.textView, str2, continuation2, 1);
            default:
                String str3 = this.text;
                return new SetTextCoroutine(this.textView, str3, continuation2, 2);
        }
    }

    /**
     * obj is the coroutine scope and obj2 the continuation. Each run works on its own copy from
     * create, so this instance keeps no per-run state.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Continuation continuation2 = (Continuation) obj2;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                SetTextCoroutine setTextCoroutine = (SetTextCoroutine) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                setTextCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                Continuation continuation22 = (Continuation) obj2;
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                SetTextCoroutine setTextCoroutine2 = (SetTextCoroutine) create(coroutineScope2, continuation22);
                Unit unit2 = Unit.INSTANCE;
                setTextCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                Continuation continuation23 = (Continuation) obj2;
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                SetTextCoroutine setTextCoroutine3 = (SetTextCoroutine) create(coroutineScope3, continuation23);
                Unit unit3 = Unit.INSTANCE;
                setTextCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    /**
     * throwOnFailure rethrows when the resumed result carries an exception. setText therefore runs
     * only on a successful start, and the method always returns Unit rather than a suspended
     * marker.
     */
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TextView textView = this.textView;
                unit = Unit.INSTANCE;
                textView.setText(this.text);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TextView textView2 = this.textView;
                unit = Unit.INSTANCE;
                textView2.setText(this.text);
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TextView textView3 = this.textView;
                unit = Unit.INSTANCE;
                textView3.setText(this.text);
                break;
        }
        return unit;
    }
}
