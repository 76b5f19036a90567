/*
 * Gates a premium-limited action inside a coroutine. Each instance carries a count, a callback and
 * the hosting activity. When the body runs, it either invokes the callback or logs an analytics
 * event and opens the premium dialog through PremiumBilling. All four kinds share this one class,
 * so create and invoke must carry kind into the new instance for the right branch and threshold to
 * run. The body never suspends: it finishes in a single invokeSuspend call and returns Unit.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the callback while the count is under the premium limit, otherwise logs the event and shows the premium dialog.
 * kind selects barcodes (0), folders (1), template input (2) or voice input (any other value).
 */
public final class LimitReachedEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; every value other than 0, 1 and 2
     * takes the default branch.
     */
    public final int kind;
    /**
     * The current count, compared with a fixed threshold per kind (15, 5, 8 or 10); the callback
     * runs only while the count is strictly below it.
     */
    public final int $limit;
    public final Function0 $callback;
    public final AppCompatActivity $activity;

    /**
     * The arity of 2 passed to super matches the two arguments of invoke, the scope and the
     * continuation.
     */
    public LimitReachedEvent(int limit, Function0 callback, AppCompatActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$limit = limit;
        this.$callback = callback;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 0);
            case 1:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 1);
            case 2:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 2);
            default:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((LimitReachedEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LimitReachedEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LimitReachedEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LimitReachedEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so a failed resume has no
                // side effects.
                ResultKt.throwOnFailure(result);
                // Example: a limit of 14 runs the callback; a limit of 15 logs the event and shows
                // the dialog instead, and the callback is skipped.
                if (this.$limit < 15) {
                    this.$callback.invoke();
                    break;
                } else {
                    EventLogger.logEvent("event_barcodesLimitReached");
                    PremiumBilling premiumBilling = PremiumBilling.instance;
                    AppCompatActivity activity = this.$activity;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // The activity given at construction supplies the fragment manager used to
                    // show the dialog.
                    PremiumBilling.showPremiumDialog(activity, fragmentManager);
                    break;
                }
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Folders have the lowest threshold: a count of 4 passes, 5 opens the dialog.
                if (this.$limit < 5) {
                    this.$callback.invoke();
                    break;
                } else {
                    EventLogger.logEvent("event_folderLimitReached");
                    PremiumBilling premiumBilling2 = PremiumBilling.instance;
                    AppCompatActivity activity2 = this.$activity;
                    FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                    PremiumBilling.showPremiumDialog(activity2, fragmentManager2);
                    break;
                }
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A count of 7 passes, 8 opens the dialog.
                if (this.$limit < 8) {
                    this.$callback.invoke();
                    break;
                } else {
                    EventLogger.logEvent("event_templatesInputLimitReached");
                    PremiumBilling premiumBilling3 = PremiumBilling.instance;
                    AppCompatActivity activity3 = this.$activity;
                    FragmentManager fragmentManager3 = activity3.getSupportFragmentManager();
                    PremiumBilling.showPremiumDialog(activity3, fragmentManager3);
                    break;
                }
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A count of 9 passes, 10 opens the dialog.
                if (this.$limit < 10) {
                    this.$callback.invoke();
                    break;
                } else {
                    EventLogger.logEvent("event_voiceInputLimitReached");
                    PremiumBilling premiumBilling4 = PremiumBilling.instance;
                    AppCompatActivity activity4 = this.$activity;
                    FragmentManager fragmentManager4 = activity4.getSupportFragmentManager();
                    PremiumBilling.showPremiumDialog(activity4, fragmentManager4);
                    break;
                }
        }
        // Both outcomes end here, so the coroutine completes normally with Unit.
        return Unit.INSTANCE;
    }
}
