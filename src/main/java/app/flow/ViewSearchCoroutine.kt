/*
 * Holds an untyped receiver, self, and two suspend extension bodies that each cast it to a
 * different type. One yields a view and all its descendants into a sequence. The other follows a
 * press inside a Compose pointer scope and writes the followed pointer's id and position into
 * self's h and b. Only the body that matches self's real type can run without a
 * ClassCastException.
 */
package app.flow

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.core.view.descendants
import x.f_2

class ViewSearchCoroutine(
    val arity: Int,
    val self: Any
) {

    // Yields the view itself and, for a view group, all of its descendants.
    suspend fun SequenceScope<View>.yieldViews() {
        val arg = self as View
        yield(arg)
        if (arg is ViewGroup) {
            yieldAll(arg.descendants)
        }
    }

    // Follows the pressed pointer until no pointer is pressed any more.
    suspend fun AwaitPointerEventScope.trackPointer() {
        val entry = self as f_2
        // Because requireUnconsumed is false, the first down counts even if another handler has
        // already consumed it.
        val down = awaitFirstDown(requireUnconsumed = false)
        entry.h = down.id
        entry.b = down.position
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val visible = event.changes.filter { it.pressed }
            // Tracking stays on the same pointer while it is pressed, and otherwise moves to any
            // pressed one. For example, with pointers 3 and 5 down, lifting 3 moves tracking to 5.
            val first = visible.firstOrNull { it.id == entry.h } ?: visible.firstOrNull()
            if (first != null) {
                entry.h = first.id
                entry.b = first.position
            }
            // When no pointer is pressed, h is reset to PointerId(-1) and the loop ends, while b
            // keeps the last position.
            if (visible.isEmpty()) {
                entry.h = PointerId(-1L)
                break
            }
        }
    }
}
