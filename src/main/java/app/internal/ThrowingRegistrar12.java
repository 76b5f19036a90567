/*
 * Singleton Encoder whose encode always throws and whose static setup builds a five-level
 * TagAnnotation property description.
 */
package app.internal;

public final class ThrowingRegistrar12 implements encoding.Encoder {
    public static final ThrowingRegistrar12 instance = new ThrowingRegistrar12();

    static {
        Class<TagAnnotation> firstType = TagAnnotation.class;
        Class<TagAnnotation> secondType = TagAnnotation.class;
        Class<TagAnnotation> thirdType = TagAnnotation.class;
        Class<TagAnnotation> fourthType = TagAnnotation.class;
        Class<TagAnnotation> fifthType = TagAnnotation.class;
        // Nests tags 6 down to 2, outermost first, each inside a TagAnnotation property, around
        // TagAnnotationImpl(1), which gives five tag layers in all.
        util.Helpers.build(util.Helpers.propertyOf(TagAnnotation.class,
                util.Helpers.atTag(6, util.Helpers.propertyOf(fifthType,
                util.Helpers.atTag(5, util.Helpers.propertyOf(fourthType,
                util.Helpers.atTag(4, util.Helpers.propertyOf(thirdType,
                util.Helpers.atTag(3, util.Helpers.propertyOf(secondType,
                util.Helpers.atTag(2, util.Helpers.propertyOf(firstType, new TagAnnotationImpl(1)))))))))))));
    }

    @Override
    public final void encode(Object value, Object output) {
        // Rejects every value with the exception from Helpers.unsupported.
        throw util.Helpers.unsupported(value);
    }
}
