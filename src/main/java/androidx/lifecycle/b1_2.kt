/*
 * Bundles many unrelated single-argument callbacks into one function class: each instance holds a
 * kind number and a target, and invoke dispatches on the kind to cast the target and the argument
 * to the types that branch expects. The casts happen inside invoke, so a target or argument of the
 * wrong type for its kind fails there with ClassCastException, not at construction. Most branches
 * act only for their side effects and return Unit; kinds 2, 3, 4, 5, 7, 8, 12 and 20 return a
 * computed value. Any kind not matched, including negative ones, falls through to the last branch.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.google.firebase.analytics.FirebaseAnalytics
import com.misarel.shoppinglist.databinding.DialogNewListBinding
import com.misarel.shoppinglist.databinding.FragmentBarcodesBinding
import com.misarel.shoppinglist.databinding.FragmentInputDictionaryBinding
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import com.misarel.shoppinglist.db.viewmodels.ListViewModel
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel
import com.misarel.shoppinglist.ui.activities.ExpensesActivity
import com.misarel.shoppinglist.ui.activities.SettingsActivity
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import m0.l1_2
import m0.o1_2

import app.filter.ShoppingListFilter
import app.filter.CheckedItemsAdapter
import app.filter.ItemChange
import app.billing.EventLogger
import app.filter.ListsAdapter
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import app.input.ViewEditSwitcher
import app.input.ViewEditMode
import app.input.NewListDialog
import app.fragments.BarcodesFragment
import app.fragments.CurrencyFragment
import app.fragments.InputDictionaryFragment
import fragments.ItemClickedRunnable
import app.fragments.LanguageFragment
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.language.Currency
import app.language.CurrencyManager
import app.language.LanguagePrefs
import sync.RealtimeSync
import app.ui.DictionaryListAdapter
import search.SearchToolbar

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object the
 * selected behaviour acts on.
 */
@Suppress("UNCHECKED_CAST")
class b1_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Builds a kind 17 callback whose target is the mutex, so invoking it unlocks that lock.
     */
    constructor(lock: Mutex, waiter: Any?) : this(17, lock)

    /**
     * The single argument means something different per kind, from a list or a throwable to a
     * clicked view or an Editable.
     */
    override fun invoke(newLiveData: Any?): Any? = when (kind) {
        0 -> {
            (target as i0_2<Any?>).k(newLiveData)
            Unit
        }
        1 -> {
            (target as androidx.room.a0_2).h = newLiveData as r5.a_2
            Unit
        }
        2 -> (target as androidx.room.k0_2).createOpenHelper(newLiveData as androidx.room.a_2)
        // Ignores the argument and returns whatever the stored zero-argument function returns.
        3 -> (target as () -> Any?).invoke()
        4 -> TemplateViewModel.mapTemplates(target as TemplateViewModel, newLiveData as List<TemplateEntity>)
        5 -> {
            target as fe.j0_2
            newLiveData as d4.b_2
            // The argument is logged as the cause, and instead of rethrowing the branch returns a
            // new fe.i0_2 built from target.a.a(null) with two null arguments.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", newLiveData)
            fe.i0_2(target.a.a(null), null, null)
        }
        6 -> {
            (newLiveData as h1.h0_2).b(((target as v.c_2<*, *>).c() as Number).toFloat())
            Unit
        }
        // Renders one element for a collection's string form; the collection itself prints as
        // "(this Collection)" so a collection that contains itself does not recurse forever.
        7 -> if (newLiveData === target as AbstractCollection<*>) { "(this Collection)" } else { newLiveData.toString() }
        8 -> {
            val map = target as AbstractMap<*, *>
            val entry = newLiveData as Map.Entry<*, *>
            val key = entry.key
            // Key and value are checked separately against the map, so for a map m holding m -> 5
            // this yields "(this Map)=5"; a null key or value prints as "null".
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        9 -> {
            (target as m0.r_2).u(newLiveData)
            Unit
        }
        10 -> {
            val recomposer = target as o1_2
            val cause = newLiveData as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            // Both branches read and write recomposer fields under the lock on recomposer.c, so
            // the null check on d and the state change cannot interleave with other code holding
            // that lock.
            synchronized(recomposer.c) {
                val job: ih.c1_2? = recomposer.d
                if (job != null) {
                    recomposer.u.h(null, l1_2.ShuttingDown)
                    job.h(cancellation)
                    recomposer.r = null
                    job.A(b0.u_2(recomposer, 4, cause))
                } else {
                    // With no job in d, the cancellation is kept in e and the state goes straight
                    // to ShutDown instead of ShuttingDown.
                    recomposer.e = cancellation
                    recomposer.u.h(null, l1_2.ShutDown)
                }
            }
            Unit
        }
        11 -> {
            val set = target as s.b0_2<Any?>
            // Only y0.t_2 values get g(4) first; every value, of any type, is then added to the
            // set.
            if (newLiveData is y0.t_2) {
                newLiveData.g(4)
            }
            set.a(newLiveData)
            Unit
        }
        12 -> {
            // A copy of the argument with its first field replaced by null and the other four kept
            // is passed to the target, and the result's a field is returned.
            newLiveData as n2.w_2
            (target as n2.g_2).a(n2.w_2(null, newLiveData.b, newLiveData.c, newLiveData.d, newLiveData.e)).a
        }
        13 -> {
            (target as b0.l_2).invoke((newLiveData as id.h_2).c != null)
            Unit
        }
        14 -> {
            val adapter = target as ListsAdapter
            // Lists are put in ListViewModel.sort order before they reach the adapter, which shows
            // them in that order.
            val sorted: List<ListEntity> = ListViewModel.sort(newLiveData as List<ListEntity>)
            // The adapter's differ diffs off the main thread and ignores a resubmitted list.
            adapter.submitList(sorted)
            Unit
        }
        15 -> {
            (target as MutableState<Any?>).value = newLiveData as Boolean
            Unit
        }
        16 -> {
            newLiveData as androidx.core.util.Pair<*, *>
            target as ExpensesActivity
            // Each bound is normalised through ExpensesActivity.startOfDay or endOfDay before it
            // is stored, and the same stored values then go to the fragment and to
            // applyDateFilter.
            target.rangeStart = ExpensesActivity.startOfDay((newLiveData.first as Number).toLong())
            target.rangeEnd = ExpensesActivity.endOfDay((newLiveData.second as Number).toLong())
            val fragmentRef: Reference<*> = target.historyFragmentRef
            // The fragment is held weakly; if it has been collected, only the activity's range and
            // filter change.
            val historyFragment = fragmentRef.get() as app.fragments.ExpensesFragment?
            if (historyFragment != null) {
                historyFragment.getViewModel()?.setDateRange(target.rangeStart, target.rangeEnd)
            }
            // The mode is set before applyDateFilter runs.
            target.dateFilter = ExpensesActivity.DateFilter.CUSTOM
            target.applyDateFilter()
            Unit
        }
        17 -> {
            (target as Mutex).unlock(null)
            Unit
        }
        18 -> {
            val button: View = target as Button
            // Only true stops the listener; false leaves both the listener and the button as they
            // are.
            if (newLiveData as Boolean) {
                val listener = RealtimeSync.listener
                listener?.remove()
                // Clearing the listener makes a repeated stop skip remove().
                RealtimeSync.listener = null
                Log.d("Sync", "⏹️ Realtime listeners stopped")
                button.visibility = View.GONE
            }
            Unit
        }
        19 -> {
            val controllerRef: Reference<*> = target as WeakReference<*>
            val enabled = newLiveData as Boolean
            // If the controller has been collected, the value is dropped.
            val controller = controllerRef.get() as SelectionToolbarController?
            if (controller != null) {
                val listenerRef: Reference<*> = controller.host
                if (enabled) {
                    // onSelectionChanged fires only while selectionStarted is false, so repeated
                    // true values do not fire it again.
                    if (!controller.selectionStarted) {
                        (listenerRef.get() as SelectionToolbarOwner?)?.onSelectionChanged()
                        controller.selectionStarted = true
                    }
                    // Turning selection on hides the main toolbar, resets the search toolbar and
                    // shows the selection toolbar, then tells the owner, which is also held weakly
                    // and may already be gone.
                    controller.toolbar.visibility = View.GONE
                    val searchToolbar: Toolbar = controller.searchToolbar
                    (searchToolbar as SearchToolbar).reset()
                    controller.selectionToolbar.visibility = View.VISIBLE
                    (listenerRef.get() as SelectionToolbarOwner?)?.setSelectionMode(true)
                } else {
                    controller.exitSelectionMode()
                }
            }
            Unit
        }
        // Two changes match when their items share an id, whatever else differs between them; the
        // branch returns that Boolean.
        20 -> (newLiveData as ItemChange).item.id == (target as ItemChange).item.id
        21 -> {
            target as BarcodesFragment
            newLiveData as ProductBarcodeEntity
            val binding: FragmentBarcodesBinding = target.binding
            binding.inputLayout.bindItem(newLiveData, true)
            Unit
        }
        22 -> {
            newLiveData as Currency
            val fragment: Fragment = target as CurrencyFragment
            val context: Context = fragment.requireContext()
            val code = newLiveData.code
            // The code is resolved against the context to set the current currency, while the raw
            // code is saved under selected_currency; apply writes the preference asynchronously.
            CurrencyManager.selectedCurrency = CurrencyManager.findCurrency(context, code)
            context.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putString("selected_currency", code).apply()
            val params = Bundle()
            params.putString("currency_code", code)
            val analytics: FirebaseAnalytics? = EventLogger.analytics
            // Without analytics the event is dropped and reported to Crashlytics, but the choice
            // is still saved and the screen still closes.
            if (analytics == null) {
                FirebaseCrashlytics.getInstance().log("Firebase Analytics not initialized: Event 'event_CurrencySelected' not logged")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Firebase Analytics not initialized: Event 'event_CurrencySelected' not logged"))
            } else {
                analytics.logEvent("event_CurrencySelected", params)
            }
            val activity: Activity = fragment.requireActivity()
            // Inside SettingsActivity the screen is refreshed in place; any other host activity is
            // closed.
            if (activity is SettingsActivity) { activity.refresh() } else { activity.finish() }
            Unit
        }
        23 -> {
            newLiveData as List<TemplateEntity>
            target as DictionaryListAdapter
            // Sorts alphabetically, then does a full refresh, since the whole list is replaced.
            target.items = TemplateViewModel.sort(newLiveData, ItemViewModel.SortMode.ALPHA)
            target.notifyDataSetChanged()
            Unit
        }
        24 -> {
            newLiveData as List<TemplateEntity>
            target as InputDictionaryFragment
            val sorted: List<TemplateEntity> = TemplateViewModel.sort(newLiveData, ItemViewModel.SortMode.CUSTOM)
            val binding: FragmentInputDictionaryBinding = target.binding
            // The sorted list is posted to the RecyclerView's message queue, so
            // ItemClickedRunnable runs later on the UI thread, not inside this callback.
            binding.recyclerView.post(ItemClickedRunnable(target, 0, sorted))
            Unit
        }
        25 -> {
            newLiveData as ListEntity
            target as CheckedItemsAdapter
            val current = target.list
            // The list is replaced on the first emission or when the id changes; an emission with
            // the same id as the current list changes nothing, even if its other fields differ.
            if (current == null || current.id != newLiveData.id) {
                target.list = newLiveData
                // The row count is taken before updateTotal so it can be compared afterwards.
                val sz = target.visibleItems
                target.updateTotal()
                // A refresh runs only when the rows change.
                if (sz != target.visibleItems) { target.notifyDataSetChanged() }
            }
            Unit
        }
        26 -> {
            newLiveData as String
            val fragment: Fragment = target as LanguageFragment
            // Follows the same flow as kind 22 for a language code: save it, log or report the
            // event, then refresh or close the screen.
            LanguagePrefs.setSelectedLanguage(fragment.requireContext(), newLiveData)
            val params = Bundle()
            params.putString("language", newLiveData)
            val analytics: FirebaseAnalytics? = EventLogger.analytics
            if (analytics == null) {
                FirebaseCrashlytics.getInstance().log("Firebase Analytics not initialized: Event 'event_LanguageSelected' not logged")
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Firebase Analytics not initialized: Event 'event_LanguageSelected' not logged"))
            } else {
                analytics.logEvent("event_LanguageSelected", params)
            }
            val activity: Activity = fragment.requireActivity()
            if (activity is SettingsActivity) {
                activity.refresh()
            } else { activity.finish() }
            Unit
        }
        27 -> {
            val editable = newLiveData as Editable?
            val binding: DialogNewListBinding = (target as NewListDialog).binding
            binding.listName.nameEditBinding.buttonNewItemDone.visibility =
                if (editable.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
            Unit
        }
        28 -> {
            val clicked = newLiveData as View?
            target as ViewEditSwitcher
            // Outside edit mode, or with no clicked view, nothing happens.
            if (target.currentMode == ViewEditMode.EDIT && clicked != null) {
                // Leave edit mode when the touched view is not inside this view
                var temp: View = clicked
                // Climbs the parent chain: reaching target means the click was inside and edit
                // mode stays, while reaching a view whose parent is not a View means the top was
                // hit without meeting target, so view mode is entered.
                while (true) {
                    if (temp.parent is View) {
                        if (temp == target) break
                        temp = temp.parent as View
                    } else { ViewEditSwitcher.enterViewMode(target); break }
                }
            }
            Unit
        }
        else -> {
            // Kinds 29 and up, and any negative kind, land here.
            val editable = newLiveData as Editable?
            target as InputLayoutBarcode
            val adapter = target.dictionaryInputFragment.adapter
            // Filtering needs the dictionary adapter; without it, only the item name is refreshed.
            if (adapter != null) {
                ShoppingListFilter(adapter, 1).filter(editable)
            }
            target.binding.itemName.refresh()
            Unit
        }
    }
}
