/*
 * Singleton Encoder whose encode always throws and whose static setup builds a three-level
 * TagAnnotation property description.
 */
package app.internal;

public final class ThrowingRegistrar11 implements encoding.Encoder {
    public static final ThrowingRegistrar11 instance = new ThrowingRegistrar11();

    static {
        Class<TagAnnotation> firstType = TagAnnotation.class;
        Class<TagAnnotation> secondType = TagAnnotation.class;
        Class<TagAnnotation> thirdType = TagAnnotation.class;
        // Nests tags 4, 3 and 2, from outermost to innermost, around TagAnnotationImpl(1).
        util.Helpers.build(util.Helpers.propertyOf(TagAnnotation.class,
                util.Helpers.atTag(4, util.Helpers.propertyOf(thirdType,
                util.Helpers.atTag(3, util.Helpers.propertyOf(secondType,
                util.Helpers.atTag(2, util.Helpers.propertyOf(firstType, new TagAnnotationImpl(1)))))))));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Rejects every value with the exception from Helpers.unsupported.
        throw util.Helpers.unsupported(value);
    }
}
