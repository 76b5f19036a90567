// Stand-in for a Compose layout internal (renamed in the release build), touched only by the
// uncalled Compose copies in app/ui/layout/ (FillFractionModifier, PaddingElement,
// PaddingModifiers): a plain type with the touched members.
package measure;

public abstract class ModifierNodeElement implements modifier.Modifier {
    public abstract modifier.Node create();

    public abstract void update(modifier.Node node);

    @Override
    public modifier.Modifier then(modifier.Modifier other) {
        return other;
    }
}
