/*
 * Singleton Encoder whose encode always throws and whose static setup builds a nested property
 * description of TagAnnotation.
 */
package app.internal;

public final class ThrowingRegistrar5 implements encoding.Encoder {
    public static final ThrowingRegistrar5 instance = new ThrowingRegistrar5();

    static {
        Class<TagAnnotation> firstType = TagAnnotation.class;
        Class<TagAnnotation> secondType = TagAnnotation.class;
        // Nests tag 3 around tag 2, which wraps TagAnnotationImpl(1).
        util.Helpers.build(util.Helpers.propertyOf(TagAnnotation.class,
                util.Helpers.atTag(3, util.Helpers.propertyOf(secondType,
                util.Helpers.atTag(2, util.Helpers.propertyOf(firstType, new TagAnnotationImpl(1)))))));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Throws whatever Helpers.unsupported builds for the value.
        throw util.Helpers.unsupported(value);
    }
}
