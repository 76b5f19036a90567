/*
 * A layout node that sizes its child to a fraction of the incoming maximum size. On each axis that
 * is bounded and allowed by orientation, it pins the minimum and maximum to that same value. Axes
 * that are unbounded or excluded pass the incoming constraints through unchanged. The child is
 * measured once, its size becomes this node's size, and PlaceAction places it.
 */
package app.ui.layout;

import collections.EmptyMap;
import measure.ActionProvider;
import measure.LayoutModifier;
import measure.MeasureResult;
import metrics.ConstraintBuilder;
import metrics.ConstraintValues;
import placement.Placeable;

public final class FillFractionModifier extends modifier.Node implements LayoutModifier {

    public Orientation orientation;
    public float fraction;

    @Override
    public final MeasureResult measure(ActionProvider actionProvider,
                                       placement.MeasureScope measureScope,
                                       long jks) {
        int minWidth;
        int maxWidth;
        // Vertical excludes the width and Horizontal excludes the height, so any other orientation
        // value fills both axes.
        if (ConstraintValues.hasBoundedWidth(jks) && this.orientation != Orientation.Vertical) {
            // The scaled width is clamped into the incoming minimum and maximum, and minWidth
            // briefly holds the maximum for that test. For example, a maximum of 400 with fraction
            // 0.5 gives 200, but a minimum of 250 raises it to 250.
            int scaled = Math.round(ConstraintValues.maxWidth(jks) * this.fraction);
            int lowerWidth = ConstraintValues.minWidth(jks);
            minWidth = ConstraintValues.maxWidth(jks);
            if (scaled < lowerWidth) {
                scaled = lowerWidth;
            }
            if (scaled <= minWidth) {
                minWidth = scaled;
            }
            maxWidth = minWidth;
        } else {
            minWidth = ConstraintValues.minWidth(jks);
            maxWidth = ConstraintValues.maxWidth(jks);
        }

        int minHeight;
        int maxHeight;
        if (ConstraintValues.hasBoundedHeight(jks) && this.orientation != Orientation.Horizontal) {
            // Same clamping as for width. For example, a maximum of 300 with fraction 1.0 gives
            // 300, and then the minimum and maximum height are both 300.
            int scaled = Math.round(ConstraintValues.maxHeight(jks) * this.fraction);
            int lowerHeight = ConstraintValues.minHeight(jks);
            minHeight = ConstraintValues.maxHeight(jks);
            if (scaled < lowerHeight) {
                scaled = lowerHeight;
            }
            if (scaled <= minHeight) {
                minHeight = scaled;
            }
            maxHeight = minHeight;
        } else {
            minHeight = ConstraintValues.minHeight(jks);
            maxHeight = ConstraintValues.maxHeight(jks);
        }

        Placeable a = measureScope.measure(ConstraintBuilder.create(minWidth, maxWidth, minHeight, maxHeight));
        return
                actionProvider.layout(a.width, a.height,
                        EmptyMap.INSTANCE,
                        new PlaceAction(a, 0));
    }
}
