/*
 * Immutable description of four padding sides that builds OffsetPaddingModifier nodes and updates
 * existing ones. The constructor rejects negative sides, while equals and hashCode depend only on
 * the four sides.
 */
package app.ui.layout;

import checks.Requirements;
import hashing.HashUtil;
import measure.ModifierNodeElement;
import metrics.DpCompare;

final class PaddingElement extends ModifierNodeElement {

    public PaddingElement(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // The non-short-circuit & evaluates every side. NaN passes because the check lets it
        // through explicitly, since NaN >= 0 is false. For example, a left value of -1 makes
        // isValid false.
        boolean isValid =
                (left >= 0 || Float.isNaN(left)) &
                        (top >= 0 || Float.isNaN(top)) &
                        (right >= 0 || Float.isNaN(right)) &
                        (bottom >= 0 || Float.isNaN(bottom));
        if (!isValid) Requirements.fail("Padding must be non-negative");
    }

    @Override
    public final modifier.Node create() {
        // left and top become the placement offsets, and right and bottom are the sizes added
        // after measuring. update uses the same mapping, so an updated node matches a new one.
        OffsetPaddingModifier offsetPaddingModifier = new OffsetPaddingModifier();
        offsetPaddingModifier.offsetX = left;
        offsetPaddingModifier.offsetY = top;
        offsetPaddingModifier.addedWidth = right;
        offsetPaddingModifier.addedHeight = bottom;
        offsetPaddingModifier.rtlAware = true;
        return offsetPaddingModifier;
    }

    @Override
    public final boolean equals(Object other) {
        final PaddingElement paddingElement = (other instanceof PaddingElement) ? (PaddingElement) other : null;
        // Each side is compared with DpCompare.equal, and the final true term leaves the result to
        // those four comparisons.
        return paddingElement != null
                && DpCompare.equal(this.left, paddingElement.left)
                && DpCompare.equal(this.top, paddingElement.top)
                && DpCompare.equal(this.right, paddingElement.right)
                && DpCompare.equal(this.bottom, paddingElement.bottom)
                && true;
    }

    @Override
    public final void update(modifier.Node node) {
        OffsetPaddingModifier offsetPaddingModifier = (OffsetPaddingModifier) node;
        offsetPaddingModifier.offsetX = left;
        offsetPaddingModifier.offsetY = top;
        offsetPaddingModifier.addedWidth = right;
        offsetPaddingModifier.addedHeight = bottom;
        offsetPaddingModifier.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // Folds the four sides into a hash with a multiplier of 31, then adds the constant
        // Boolean.hashCode(true). Equal sides therefore always give equal hashes, consistent with
        // equals.
        int PI31 = HashUtil.combine(HashUtil.combine(HashUtil.combine(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31);
        return Boolean.hashCode(true) + PI31;
    }

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
}
