/*
 * Tests whether a query's field filter or order-by clause can be served by one segment of an
 * index, by matching the field path and the segment kind.
 */
package app.internal;

public abstract class FilterMatcher {
    public static boolean matchesFieldFilter(query.FieldFilter filter, index.IndexSegment segment) {
        if (filter != null) {
            query.Operator operator = filter.operator;
            if (filter.field.equals(segment.fieldPath)) {
                boolean containsOperator = operator.equals(query.Operator.ARRAY_CONTAINS) || operator.equals(query.Operator.ARRAY_CONTAINS_ANY);
                // Array-contains operators need a kind-3 segment, and every other operator needs a
                // segment that is not kind 3.
                if (enums.Ordinals.same(segment.kind, 3) == containsOperator) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean matchesCompositeFilter(query.OrderBy orderBy, index.IndexSegment segment) {
        index.FieldPath field = orderBy.field;
        int direction = orderBy.direction;
        // Kind 1 pairs with direction 1, and kind 2 pairs with direction 2.
        if (!(field.equals(segment.fieldPath) && ((enums.Ordinals.same(segment.kind, 1) && enums.Ordinals.same(direction, 1)) || (enums.Ordinals.same(segment.kind, 2) && enums.Ordinals.same(direction, 2))))) {
            return false;
        }
        return true;
    }
}
