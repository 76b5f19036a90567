/*
 * Two-argument function reference that builds a PermitSegment from a numeric id and a previous
 * segment, with the third constructor argument fixed at 0. The shared INSTANCE carries arity,
 * owner, name and signature metadata for reflection and equality.
 */
package sync;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreConstants.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a PermitSegment or null, or the cast throws ClassCastException; longValue
        // drops any fractional part of the id.
        return new PermitSegment(
                ((Number) obj).longValue(), (PermitSegment) obj2, 0);
    }
}
