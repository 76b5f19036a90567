// Stand-in for a Firebase encoders descriptor internal (renamed in the release build), touched
// only by the uncalled app/internal/ThrowingRegistrar1-12: a plain type with the touched members.
package util;

import java.util.Collections;

public final class Helpers {
    /** A property keyed by its annotation type. */
    public static Object propertyOf(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    public static Object atTag(int tag, Object property) {
        return property;
    }

    public static Object build(Object property) {
        return property;
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }
}
