/*
 * A modifier node that serves bring-into-view requests for its children. bringChildIntoView builds
 * a case-0 TraversalJob that maps the child's rectangle into this node's space, then runs a
 * BringIntoViewCoroutine inside a coroutine scope. calculateBoundsRect does that mapping and
 * depends on the placed flag that onPlaced sets, so no bounds exist before the first placement.
 */
package app.compose.layout;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import geometry.Rect;

import kotlin.Unit;

import modifier.ModifierNode;

import modifierlocal.ModifierLocalConsumer;

import node.BringIntoViewSpec;
import node.Coordinates;
import node.NodeUtils;
import node.RectProvider;

import placement.PlacedCoordinates;

import scroll.Requester;

import unnamed.BringIntoViewCoroutine;

public final class BringIntoViewNode extends ModifierNode implements ModifierLocalConsumer, BringIntoViewSpec {
    public Requester requester;
    /**
     * Set on first placement and never cleared here; bounds are computed only once it is true.
     */
    public boolean placed;

    @Override
    public final void onPlaced(PlacedCoordinates coordinates) {
        this.placed = true;
    }

    @Override
    public final boolean shouldRemeasure() {
        return false;
    }

    @Override
    public final Object bringChildIntoView(Coordinates child, RectProvider rect, Continuation continuation) {
        TraversalJob traversalJob = new TraversalJob(this, child, rect, 0);
        Object withContext = CoroutineScopeKt.coroutineScope(new BringIntoViewCoroutine(this, child, rect, traversalJob, null, 1), continuation);
        // Passes the suspension marker up so the caller suspends; otherwise the scope has already
        // finished and Unit is returned.
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when this node is detached or not yet placed, when the child's node is
     * detached, or when the provider has no rectangle; otherwise it shifts the provided rectangle
     * by the top-left corner of the child's bounding box in this node's coordinates.
     */
    public static final Rect calculateBoundsRect(BringIntoViewNode bringIntoViewNode, Coordinates coordinates, RectProvider rectProvider) {
        if (bringIntoViewNode.attached && bringIntoViewNode.placed) {
            Coordinates coordinatesOf = NodeUtils.coordinatesOf(bringIntoViewNode);
            if (!coordinates.getNode().attached) {
                coordinates = null;
            }
            if (coordinates != null) {
                Rect rect = (Rect) rectProvider.provide();
                if (rect != null) {
                    Rect localBoundingBoxOf = coordinatesOf.localBoundingBoxOf(coordinates, false);
                    float left = localBoundingBoxOf.left;
                    float top = localBoundingBoxOf.top;
                    // The 0xffffffffL mask stops top's bits from sign-extending: for top = -1.0f
                    // the raw bits 0xBF800000 would widen to 0xFFFFFFFFBF800000 and overwrite the
                    // left half.
                    long packedLeft = Float.floatToRawIntBits(left);
                    // left in the high 32 bits, top in the low 32 bits
                    return rect.translate(Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32);
                }
            }
        }
        return null;
    }
}
