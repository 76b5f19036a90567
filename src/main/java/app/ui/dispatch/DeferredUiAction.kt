/*
 * Runs one deferred action on target with argument, picked by kind: it settles a side sheet,
 * forwards the argument to b_2.i, releases a target from a store and its persisted keys, switches
 * the selected list in MainActivity and restarts its sync, or scrolls a list so a row is at the
 * top or centered. The caller must pass a target whose type matches kind, or the cast in that
 * branch throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.dispatch

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.MeasureUnitAdapter
import app.fragments.CurrencyFragment
import app.fragments.LanguageFragment
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.main.loadTabTypefaces
import app.main.MainUiTask
import app.sync.ItemSyncCoroutine
import app.sync.SyncManager2
import app.ui.scroll.ScrollRunnable
import com.google.android.material.sidesheet.SideSheetBehavior
import com.misarel.shoppinglist.db.ItemDatabase
import ea.t_2
import k3.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import md.f_2
import md.h0_2
import md.y_2
import nd.h_2
import app.internal.k_2

/**
 * Kinds 0 to 5 each have their own branch, and every other kind value falls through to the
 * LanguageFragment branch.
 */
class DeferredUiAction(
    val target: Any,
    val argument: Int,
    val kind: Int
) : Runnable {

    // [kind] selects which deferred action runs on [target] with [argument].
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val behavior = target as SideSheetBehavior<View>
                // Settles the sheet to the state in argument.
                behavior.setState(argument)
            }
            1 -> (target as b_2)
                .i(argument)
            2 -> {
                // Releasing needs the target's entry in j_2, its keys from h.J, and the
                // persistence delegate, in that order.
                val store = target as f_2
                val persistence = store.a
                val targets = store.j_2
                val targetData = targets.get(argument) as h0_2?
                k_2.c(targetData != null, "Tried to release nonexistent target: %s", argument)
                val iterator = store.h.J(argument).iterator()
                while (true) {
                    // Iteration goes through the wrapped iterator in entries.b, and each key it
                    // yields is handed to persistence.f().b.
                    val entries = iterator as t_2
                    if (!(entries.b as Iterator<*>).hasNext()) {
                        break
                    }
                    val key = entries.next() as h_2
                    persistence.f().b(key)
                }
                val delegate = persistence.f()
                // The entry's updated value is built from the delegate's a() and stored only after
                // every key has been processed.
                val updated = targetData!!.b(delegate.a())
                (delegate.b as y_2).c.e(updated)
                // The target is dropped from both maps last, with k keyed by the entry's own a
                // rather than by argument.
                targets.remove(argument)
                store.k.remove(targetData.a)
            }
            3 -> {
                val activity = target as MainActivity
                activity.prepareListChange()
                MainActivity.resetListState(activity)
                // The top toolbar follows the selected list (stop sharing shows for a shared one).
                activity.binding.root.post(MainUiTask(activity, 2))
                activity.lifecycleScope.launch { activity.loadTabTypefaces(argument) }
                val listId = activity.selectedListId()
                // A negative id means no list is selected, so the realtime listener is neither
                // removed nor replaced by a new sync.
                if (listId >= 0L) {
                    SyncManager2.realtimeListener?.remove()
                    SyncManager2.realtimeListener = null
                    Log.d("Sync", "\u23f9\ufe0f Realtime listeners stopped")
                    val dao = ItemDatabase.getInstance(activity).itemDao()
                    // The sync coroutine runs on the IO dispatcher, so database work stays off the
                    // main thread.
                    CoroutineScope(Dispatchers.IO).launch(block = ItemSyncCoroutine(dao, listId, activity, null, 0) as suspend CoroutineScope.() -> Unit)
                }
            }
            4 -> {
                val recyclerViewRef = (target as MeasureUnitAdapter).recyclerView
                val layoutManager = recyclerViewRef?.get()?.layoutManager
                (layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(argument, 0)
            }
            5 -> {
                val frag = target as CurrencyFragment
                val manager = frag.binding.recyclerView.layoutManager as LinearLayoutManager
                val view = manager.findViewByPosition(argument)
                if (view != null) {
                    // center the already laid out row
                    val height = view.height
                    // The offset places the row's top at half the list height minus half the row
                    // height, so a row 100 px tall in a list 1000 px tall gets 450.
                    manager.scrollToPositionWithOffset(argument, frag.binding.recyclerView.height / 2 - height / 2)
                } else {
                    // row not laid out yet: scroll to it first and center it once it exists
                    manager.scrollToPosition(argument)
                    // After 100 ms, ScrollRunnable with kind 2 receives the same manager, position
                    // and fragment.
                    frag.binding.recyclerView.postDelayed(ScrollRunnable(manager, argument, frag, 2), 100L)
                }
            }
            else -> {
                val frag = target as LanguageFragment
                val manager = frag.binding.recyclerView.layoutManager as LinearLayoutManager
                val view = manager.findViewByPosition(argument)
                if (view != null) {
                    // center the already laid out row
                    val height = view.height
                    manager.scrollToPositionWithOffset(argument, frag.binding.recyclerView.height / 2 - height / 2)
                } else {
                    // row not laid out yet: scroll to it first and center it once it exists
                    manager.scrollToPosition(argument)
                    // This is the same retry as the currency branch, but ScrollRunnable gets kind
                    // 3.
                    frag.binding.recyclerView.postDelayed(ScrollRunnable(manager, argument, frag, 3), 100L)
                }
            }
        }
    }
}
