/*
 * Suspend lambda that writes a list's name, after a prefix, into a TextView. invoke builds a copy
 * through create with the given continuation and runs invokeSuspend on it. The list entity is
 * passed in by the caller, so this body does no loading. Because it touches a view, it has to run
 * on the Android main thread.
 */
package app.input;

import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.misarel.shoppinglist.db.ListEntity;

import app.ui.QuantityFormatter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Shows the prefix followed by the list name in a text view.
 * <p>
 * If the list is missing, the problem is reported and only the prefix is shown.
 */
public final class ListNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListEntity listEntity;
    public final long listId;
    public final TextView view;
    public final String prefix;

    public ListNameCoroutine(ListEntity it, long listId, TextView view, String prefix, Continuation frag) {
        super(2, frag);
        this.listEntity = it;
        this.listId = listId;
        this.view = view;
        this.prefix = prefix;
    }

    @Override
    public final Continuation create(Object line, Continuation frag) {
        return new ListNameCoroutine(this.listEntity, this.listId, this.view, this.prefix, frag);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListNameCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object if_) {
        ResultKt.throwOnFailure(if_);
        if (this.listEntity == null) {
            // A null entity is reported to Crashlytics as a non-fatal exception with the list id,
            // and the view falls back to the prefix alone.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Warning: listEntity is null for listId = " + this.listId));
            this.view.setText(this.prefix);
        } else {
            String listName = this.listEntity.getName();
            TextView textView = this.view;
            // The three parts are passed to QuantityFormatter.concat in this order: prefix,
            // separator with four spaces on each side of the arrows, then name.
            CharSequence[] charSequenceArr = new CharSequence[3];
            charSequenceArr[0] = this.prefix;
            charSequenceArr[1] = "    >>    ";
            charSequenceArr[2] = listName;
            textView.setText(QuantityFormatter.concat(charSequenceArr));
        }
        return Unit.INSTANCE;
    }
}
