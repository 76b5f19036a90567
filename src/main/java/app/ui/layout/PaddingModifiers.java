/*
 * Static helpers that append a PaddingElement to a modifier chain with then: equal padding on all
 * sides, the same padding on the left and right, or separate left and right values, with zero top
 * and bottom in the last two.
 */
package app.ui.layout;

public abstract class PaddingModifiers {

    public static final modifier.Modifier paddingAll(modifier.Modifier asdf, float padding) {
        return asdf.then(
                new PaddingElement(padding, padding,
                        padding, padding));
    }


    public static modifier.Modifier paddingHorizontal(modifier.Modifier asdf, float padding) {
        float zero = 0;
        return asdf.then(
                new PaddingElement(padding, zero, padding, zero));
    }

    public static modifier.Modifier paddingLeftRight(modifier.Modifier a, float left, float right) {
        return a.then(new PaddingElement(left, 0, right, 0));
    }

}
