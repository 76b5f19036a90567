/*
 * A one-argument function whose behaviour is picked by kind, and each case reads the three stored
 * objects as different types. Kind 0 registers a back callback with a registry for a lifecycle
 * owner and returns a DisposableResult around it. Kind 1 is a drag-and-drop traversal visitor that
 * writes a matching node into a shared reference and stops. Kind 2 filters focus-search targets,
 * and any other kind sets a graphics layer's scale, alpha and transform origin from optional
 * animated states. The stored objects must fit the kind, or the casts in invoke throw
 * ClassCastException.
 */
package app.compose.focus;

import activity.FocusRegistry;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.FocusSearchRoot;

import draganddrop.DragAndDropManager;
import draganddrop.DragAndDropNode;

import focustarget.FocusTarget;

import kotlin.jvm.functions.Function1;

import graphics.ColorValue;
import graphics.GraphicsLayerScope;

import internal.DragSourceUtils;
import internal.DragUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import node.DragEvent;
import node.NodeUtils;
import node.TraversalResult;

import platform.DisposableResult;
import platform.OwnerView;

import runtime.AnimatedState;

import transfer.DragSource;

public final class MultiCaseFunction extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 reaches the graphics-layer
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; the three objects must have the types that the chosen kind casts them
     * to.
     */
    public MultiCaseFunction(Object first, Object second, Object third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 2: the target to skip, the search root that must not be reached, and the
     * predicate used for every other target.
     */
    public MultiCaseFunction(FocusTarget focusTarget, FocusSearchRoot searchRoot, Function1 function1) {
        super(1);
        this.kind = 2;
        this.first = focusTarget;
        this.second = searchRoot;
        this.third = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                FocusRegistry registry = (FocusRegistry) this.first;
                OnBackCallback callback = (OnBackCallback) this.third;
                registry.register((LifecycleOwner) this.second, callback);
                return new DisposableResult(1, callback);
            }
            case 1: {
                DragEvent event = (DragEvent) value;
                DragAndDropNode node = (DragAndDropNode) event;
                TraversalResult result;
                // A node matches only if the owner's drag-and-drop manager already lists it as
                // interested and it accepts the drag key built from the third object. A match is
                // stored in the shared ObjectRef and cancels the traversal; any other node lets
                // the traversal go on.
                if (((DragAndDropManager) ((OwnerView) NodeUtils.requireOwner((DragAndDropNode) this.second)).getDragAndDropManager()).interestedNodes.contains(node)
                        && DragUtils.isMatch(node, DragSourceUtils.toDragKey((DragSource) this.third))) {
                    ((ObjectRef) this.first).element = event;
                    result = TraversalResult.CancelTraversal;
                } else {
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            }
            case 2: {
                FocusTarget target = (FocusTarget) value;
                boolean result;
                // Reaching the starting target yields false without asking the predicate, while
                // reaching the search root is an error.
                if (Intrinsics.areEqual(target, (FocusTarget) this.first)) {
                    result = false;
                } else {
                    if (Intrinsics.areEqual(target, ((FocusSearchRoot) this.second).root)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }
                    // Every other target gets the predicate's Boolean answer.
                    result = (Boolean) ((Function1) this.third).invoke(target);
                }
                return result;
            }
            default: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) value;
                AnimatedState secondState = (AnimatedState) this.second;
                AnimatedState firstState = (AnimatedState) this.first;
                // A missing state leaves the property at 1.0, which is identity scale and full
                // opacity.
                layerScope.setScaleX(
                    firstState != null ? ((Number) firstState.getValue()).floatValue() : 1.0F);
                layerScope.setScaleY(
                    secondState != null ? ((Number) secondState.getValue()).floatValue() : 1.0F);
                // Alpha reads the same second state as the vertical scale.
                layerScope.setAlpha(
                    secondState != null ? ((Number) secondState.getValue()).floatValue() : 1.0F);
                AnimatedState originState = (AnimatedState) this.third;
                long origin;
                // A present third state gives its packed origin. Without it the origin is
                // ColorValue.Unspecified.
                if (originState != null) {
                    origin = ((Number) originState.getValue()).longValue();
                } else {
                    origin = ColorValue.Unspecified;
                }
                layerScope.setTransformOrigin(origin);
                return Unit.INSTANCE;
            }
        }
    }
}
