/*
 * A suspend lambda with two variants that swaps the icon on the templates toolbar's expand-all
 * button. Kind 0 shows the expand icon and any other kind shows the collapse icon. invoke builds a
 * fresh instance through create and runs its body once with Unit, so each run reads the fragment's
 * binding at that moment. The body never suspends: it returns Unit, or throws when the fragment's
 * binding is still null.
 */
package app.fragments;

import android.content.Context;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentTemplatesBinding;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the icon: 0 for expand, any other value for collapse.
     */
    public final int kind;
    public final TemplatesFragment fragment;
    /**
     * Used only to load the drawable, and read as a plain Context inside the body.
     */
    public final FragmentActivity context;

    public ExpandIconCoroutine(TemplatesFragment fragment,
                FragmentActivity context, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored. A kind other than 0 is rebuilt as 1, so kind 5 becomes 1
        // and still takes the collapse branch.
        switch (kind) {
            case 0: {
                final FragmentActivity context = this.context;
                return new ExpandIconCoroutine(fragment, context, completion, 0);
            }
            default: {
                final FragmentActivity context = this.context;
                return new ExpandIconCoroutine(fragment, context, completion, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        int caseKind = kind;
        CoroutineScope scope = (CoroutineScope) scopeObj;
        Continuation completion = (Continuation) completionObj;

        switch (caseKind) {
            case 0: {
                // The body runs on a new copy, not on this instance, with Unit as the resumed
                // result.
                ExpandIconCoroutine coroutine = (ExpandIconCoroutine)this.create(scope, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ExpandIconCoroutine coroutine = (ExpandIconCoroutine)this.create(scope, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        int caseKind = kind;
        final Unit unit = Unit.INSTANCE;
        final Context context = this.context;
        final TemplatesFragment templatesFragment = this.fragment;

        switch (caseKind) {
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result carries a failure, before any view is touched.
                kotlin.ResultKt.throwOnFailure(result);
                FragmentTemplatesBinding binding = templatesFragment.binding;
                // A null binding means the fragment's view is not set up. The helper throws with
                // the field name, so the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.topToolbar.getExpandAllButton()
                            .setIcon(context.getDrawable(R.drawable.ic_folder_all_expand));
                    return unit;
                }
            }
            default: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The same failure check as in kind 0, done before the binding is read.
                kotlin.ResultKt.throwOnFailure(result);
                FragmentTemplatesBinding binding = templatesFragment.binding;
                if (binding != null) {
                    binding.topToolbar.getExpandAllButton()
                            .setIcon(context.getDrawable(R.drawable.ic_folder_all_collapse));
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
