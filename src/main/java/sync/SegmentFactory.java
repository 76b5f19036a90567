/*
 * Two-argument function reference with the same metadata and body as CreateSegmentFunction. It
 * builds a PermitSegment from a numeric id and a previous segment, with the last constructor
 * argument fixed at 0.
 */
package sync;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreConstants.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id is read with longValue, and the previous segment must be a PermitSegment or null.
        return new PermitSegment(
                ((Number) obj).longValue(), (PermitSegment) obj2, 0);
    }
}
