/*
 * Singleton Encoder that rejects every value and builds a one-level TagAnnotation property
 * description in its static setup.
 */
package app.internal;

public final class ThrowingRegistrar3 implements encoding.Encoder {
    public static final ThrowingRegistrar3 instance = new ThrowingRegistrar3();

    static {
        Class<TagAnnotation> firstType = TagAnnotation.class;
        // Wraps TagAnnotationImpl(1) at tag 2 inside a TagAnnotation property.
        util.Helpers.build(util.Helpers.propertyOf(TagAnnotation.class,
                util.Helpers.atTag(2, util.Helpers.propertyOf(firstType, new TagAnnotationImpl(1)))));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw util.Helpers.unsupported(value);
    }
}
