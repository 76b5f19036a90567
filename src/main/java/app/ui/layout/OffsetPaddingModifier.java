/*
 * A layout node that applies padding. It shrinks the incoming constraints by the total horizontal
 * and vertical padding, measures the child inside them, and reports the child's size plus the
 * padding, kept within the incoming bounds. Placement goes through ActionHandler case 0, which
 * offsets the child by the left and top padding.
 */
package app.ui.layout;

import collections.EmptyMap;
import measure.ActionProvider;
import measure.LayoutModifier;
import measure.MeasureResult;
import metrics.ConstraintBuilder;
import metrics.ConstraintValues;
import placement.Placeable;

public final class OffsetPaddingModifier extends modifier.Node implements LayoutModifier {

    public float offsetX;
    public float offsetY;
    public float addedWidth;
    public float addedHeight;
    public boolean rtlAware;

    @Override
    public final MeasureResult measure(ActionProvider actionProvider,
                                       placement.MeasureScope measureScope,
                                       long jks) {
        // i2 is the total of left and right padding in pixels, and k is the total of top and
        // bottom.
        int h2 = actionProvider.roundToPx(offsetX);
        int i2 = h2 + actionProvider.roundToPx(addedWidth);
        int j = actionProvider.roundToPx(offsetY);
        int k = j + actionProvider.roundToPx(addedHeight);
        int i3 = -i2;
        // For example, a minimum width of 100 with 8 px on each side gives 84. Any negative result
        // is raised to 0.
        int j2= i3 + ConstraintValues.minWidth(jks);
        if (j2 < 0) j2 = 0;

        int j3 = ConstraintValues.maxWidth(jks);
        // A maximum of Integer.MAX_VALUE is passed through untouched rather than reduced, so an
        // unbounded axis stays unbounded.
        if (j3 != Integer.MAX_VALUE) {
            j3 += i3;
            if (j3 < 0) j3 = 0;
        }
        int i4 = -k;
        int k1 = ConstraintValues.minHeight(jks) + i4;
        if (k1 < 0) k1 = 0;

        int k3 = ConstraintValues.maxHeight(jks);
        if (k3 != Integer.MAX_VALUE) {
            k3 += i4;
            if (k3 >= 0) {
                i4 = k3;
            } else {
                i4 = 0;
            }
        } else {
            i4 = k3;
        }
        Placeable a = measureScope.measure(ConstraintBuilder.create(j2, j3, k1, i4));
        return
                actionProvider.layout(ConstraintBuilder.constrainWidth(jks, a.width + i2), ConstraintBuilder.constrainHeight(jks, a.height + k),
                        EmptyMap.INSTANCE,
                        new ActionHandler(this, 0, a));
    }
}
