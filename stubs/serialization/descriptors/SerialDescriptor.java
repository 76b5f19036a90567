// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.text.search.ActionTask touch: a plain type with the touched members.
package serialization.descriptors;

public interface SerialDescriptor {
    int getElementsCount();

    java.util.List<java.lang.annotation.Annotation> getElementAnnotations(int index);

    String getElementName(int index);

    Object getKind();
}
