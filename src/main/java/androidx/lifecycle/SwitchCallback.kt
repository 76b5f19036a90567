package androidx.lifecycle

import android.view.View
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import java.lang.ref.WeakReference

/**
 * Told whether selection mode switched on. Kind 19 (the list adapters' first selection): [target]
 * is a WeakReference to the host's SelectionToolbarController, which then shows the selection
 * toolbar in place of the top app bar and tells its owner; the reverse of
 * SelectionToolbarController.exitSelectionMode. Other kinds, and false, do nothing.
 */
class SwitchCallback(private val kind: Int, private val target: Any) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (kind != 19 || !enabled) return
        val controller = (target as WeakReference<*>).get() as SelectionToolbarController? ?: return
        if (controller.searchActive) return
        controller.searchActive = true
        controller.toolbar?.visibility = View.GONE
        controller.selectionToolbar?.visibility = View.VISIBLE
        (controller.host.get() as SelectionToolbarOwner?)?.setSelectionMode(true)
    }
}
