// Stand-in for a Firebase encoders descriptor internal (renamed in the release build), touched
// only by the uncalled app/internal/ThrowingRegistrar1-12: a plain type with the touched members.
package app.internal;

import java.lang.annotation.Annotation;

public final class TagAnnotationImpl implements TagAnnotation {
    private final int tag;

    public TagAnnotationImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return TagAnnotation.class;
    }
}
