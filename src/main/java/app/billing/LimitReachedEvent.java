package app.billing;

import ih.z_2;

import p4.e0_2;

import kotlin.ResultKt;

/**
 * Runs the callback while the count is under the premium limit, otherwise logs the event and shows the premium dialog.
 * kind selects barcodes (0), folders (1), template input (2) or voice input (any other value).
 */
public final class LimitReachedEvent extends pg.i_2 implements xg.e_2 {
    public final int kind;
    public final int $limit;
    public final xg.a_2 $callback;
    public final i.m_2 $activity;

    /**
     * limit is the current count. The thresholds are barcodes 15, folders 5, template input 8 and
     * voice input 10. A count equal to its threshold is already blocked.
     */
    public LimitReachedEvent(int limit, xg.a_2 callback, i.m_2 activity, ng.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$limit = limit;
        this.$callback = callback;
        this.$activity = activity;
    }

    @Override
    public final ng.c_2 create(Object value, ng.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 0);
            case 1:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 1);
            case 2:
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 2);
            default:
                // Any kind outside 0 to 2 is rebuilt as 3, which still takes the default branch
                // below.
                return new LimitReachedEvent(this.$limit, this.$callback, this.$activity, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // Each call builds a fresh instance bound to the given continuation and runs it at
                // once with the unit value.
                return ((LimitReachedEvent) create((z_2) scope, (ng.c_2) continuation)).invokeSuspend(jg.o_2.a);
            case 1:
                return ((LimitReachedEvent) create((z_2) scope, (ng.c_2) continuation)).invokeSuspend(jg.o_2.a);
            case 2:
                return ((LimitReachedEvent) create((z_2) scope, (ng.c_2) continuation)).invokeSuspend(jg.o_2.a);
            default:
                return ((LimitReachedEvent) create((z_2) scope, (ng.c_2) continuation)).invokeSuspend(jg.o_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                og.a_2 coroutineSingletons = og.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // For example, 14 barcodes still run the callback, while 15 or more log the event
                // and open the premium dialog.
                if (this.$limit < 15) {
                    this.$callback.a();
                    break;
                } else {
                    EventLogger.logEvent("event_barcodesLimitReached");
                    PremiumBilling premiumBilling = PremiumBilling.instance;
                    i.m_2 activity = this.$activity;
                    e0_2 fragmentManager = activity.r();
                    PremiumBilling.showPremiumDialog(activity, fragmentManager);
                    break;
                }
            case 1:
                og.a_2 coroutineSingletons2 = og.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (this.$limit < 5) {
                    this.$callback.a();
                    break;
                } else {
                    EventLogger.logEvent("event_folderLimitReached");
                    PremiumBilling premiumBilling2 = PremiumBilling.instance;
                    i.m_2 activity2 = this.$activity;
                    e0_2 fragmentManager2 = activity2.r();
                    PremiumBilling.showPremiumDialog(activity2, fragmentManager2);
                    break;
                }
            case 2:
                og.a_2 coroutineSingletons3 = og.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (this.$limit < 8) {
                    this.$callback.a();
                    break;
                } else {
                    EventLogger.logEvent("event_templatesInputLimitReached");
                    PremiumBilling premiumBilling3 = PremiumBilling.instance;
                    i.m_2 activity3 = this.$activity;
                    e0_2 fragmentManager3 = activity3.r();
                    PremiumBilling.showPremiumDialog(activity3, fragmentManager3);
                    break;
                }
            default:
                og.a_2 coroutineSingletons4 = og.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (this.$limit < 10) {
                    this.$callback.a();
                    break;
                } else {
                    EventLogger.logEvent("event_voiceInputLimitReached");
                    PremiumBilling premiumBilling4 = PremiumBilling.instance;
                    i.m_2 activity4 = this.$activity;
                    e0_2 fragmentManager4 = activity4.r();
                    PremiumBilling.showPremiumDialog(activity4, fragmentManager4);
                    break;
                }
        }
        // Every kind completes with the unit value. Nothing in this method suspends.
        return jg.o_2.a;
    }
}
