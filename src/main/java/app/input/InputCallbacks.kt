/*
 * Bundles several unrelated callbacks into one Function1: the constructor's kind picks the branch
 * that invoke runs, and target is cast to the type that branch expects. Kinds 0 to 4 react to
 * edited text in input layouts. Each filters the dictionary adapter, closes the name dropdown and
 * shows or hides the dictionary frames. Kind 5 applies a picked measure unit, and the remaining
 * kinds pass p1 to members of target. A kind that does not match its target fails with
 * ClassCastException at the first cast, and any kind above 12 falls to the last branch.
 */
package app.input

import a2.b2_2
import android.text.Editable
import android.view.View
import androidx.compose.foundation.gestures.ScrollableContainerNode
import app.filter.ShoppingListFilter
import app.stats.DailyCounter
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding
import com.misarel.shoppinglist.db.MeasureUnitEntity
import com.misarel.shoppinglist.ui.input.InputLayoutExpense
import com.misarel.shoppinglist.ui.input.InputLayoutGroup
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate
import com.misarel.shoppinglist.ui.input.InputLayoutItem
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate
import com.misarel.shoppinglist.ui.input.QuantityView
import kotlin.jvm.internal.Ref
import y.l1_2

/**
 * Shared callback; [kind] selects which action is run on [target].
 */
class InputCallbacks(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Returns Unit for kinds 0 to 5, 7 and the last branch, null for kind 6, and a computed value
     * for kinds 8 to 12, so a caller that uses the result must know which kind it built.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val inputLayoutExpense = target as InputLayoutExpense
                val editable = p1 as Editable?
                val adapter = inputLayoutExpense.dictionaryInputFragment.adapter
                // Filtering is skipped while the fragment has no adapter, but the dropdown below
                // is still dismissed.
                if (adapter != null) {
                    val filter = ShoppingListFilter(adapter, 1)
                    filter.filter(editable)
                }
                inputLayoutExpense.binding.itemName.dismissDropDown()
                Unit
            }
            1 -> {
                val inputLayoutGroup = target as InputLayoutGroup
                val editable = p1 as Editable?
                val dictionaryFragment = inputLayoutGroup.dictionaryInputFragment
                val binding = inputLayoutGroup.binding
                val itemName = binding.itemName
                val adapter = dictionaryFragment.adapter
                if (adapter != null) {
                    val filter = ShoppingListFilter(adapter, 1)
                    filter.filter(editable)
                }
                itemName.dismissDropDown()
                // Null and empty text both hide the dictionary frame, and any character shows it
                // again.
                if (editable == null || editable.length == 0) {
                    binding.contentFrameDictionaryGroup.visibility = View.GONE
                } else {
                    binding.contentFrameDictionaryGroup.visibility = View.VISIBLE
                }
                Unit
            }
            2 -> {
                val inputLayoutGroupTemplate = target as InputLayoutGroupTemplate
                val editable = p1 as Editable?
                val dictionaryFragment = inputLayoutGroupTemplate.dictionaryInputFragment
                val binding = inputLayoutGroupTemplate.binding
                val itemName = binding.itemName
                val adapter = dictionaryFragment.adapter
                if (adapter != null) {
                    val filter = ShoppingListFilter(adapter, 1)
                    filter.filter(editable)
                }
                itemName.dismissDropDown()
                itemName.updateDoneButtonVisibility()
                if (editable == null || editable.length == 0) {
                    binding.contentFrameDictionaryGroup.visibility = View.GONE
                } else {
                    binding.contentFrameDictionaryGroup.visibility = View.VISIBLE
                }
                Unit
            }
            3 -> {
                val inputLayoutItem = target as InputLayoutItem
                val editable = p1 as Editable?
                val dictionaryFragment = inputLayoutItem.dictionaryInputFragment
                val binding = inputLayoutItem.binding
                val itemName = binding.itemName
                val adapter = dictionaryFragment.adapter
                if (adapter != null) {
                    val filter = ShoppingListFilter(adapter, 1)
                    filter.filter(editable)
                }
                itemName.dismissDropDown()
                // Empty text always hides the template button as well as the frame.
                if (editable == null || editable.length == 0) {
                    binding.contentFrameDictionaryItem.visibility = View.GONE
                    binding.buttonCreateTemplate.visibility = View.GONE
                } else {
                    binding.contentFrameDictionaryItem.visibility = View.VISIBLE
                    // On non-empty text the template button is shown only when dotButtonEnabled is
                    // true; otherwise its visibility is left as it was.
                    if (inputLayoutItem.dotButtonEnabled) {
                        binding.buttonCreateTemplate.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            4 -> {
                val inputLayoutTemplate = target as InputLayoutTemplate
                val editable = p1 as Editable?
                val dictionaryFragment = inputLayoutTemplate.dictionaryInputFragment
                val binding = inputLayoutTemplate.binding
                val itemName = binding.itemName
                val adapter = dictionaryFragment.adapter
                if (adapter != null) {
                    val filter = ShoppingListFilter(adapter, 1)
                    filter.filter(editable)
                }
                itemName.dismissDropDown()
                itemName.refresh()
                if (editable == null || editable.length == 0) {
                    binding.contentFrameDictionaryItem.visibility = View.GONE
                } else {
                    binding.contentFrameDictionaryItem.visibility = View.VISIBLE
                }
                Unit
            }
            5 -> {
                val quantityView = target as QuantityView
                // p1 is a position in measureUnits, so an index outside that list throws
                // IndexOutOfBoundsException before anything is changed.
                val item = p1 as Int
                val measureUnit = (quantityView.measureUnits as List<*>)[item] as MeasureUnitEntity
                // After the unit name is stored, the unit dropdown is closed and focus moves to
                // the quantity field so typing can continue.
                quantityView.setMeasureUnit(measureUnit.name)
                (quantityView.editBinding as InputSubLayoutQuantityEditBinding).unitSelect.dismissDropDown()
                (quantityView.editBinding as InputSubLayoutQuantityEditBinding).editQuantity.requestFocus()
                Unit
            }
            6 -> {
                val hiddenHealthChecker = target as DailyCounter
                val stats = p1 as h4.b_2
                val COUNTER_RECORD_DATE_ARRAY = DailyCounter.COUNTER_KEY
                var newSize = 0L
                // Only entries whose value is a Set are touched. Each one holding today's dateKey
                // is passed to stats.d with a set of just that key and counted, and each one
                // without it is passed to stats.c.
                for (entry in stats.a().entries) {
                    if (entry.value is Set<*>) {
                        val key: h4.e_2 = entry.key as h4.e_2
                        val value: Set<*> = entry.value as Set<*>
                        val date = hiddenHealthChecker.dateKey(System.currentTimeMillis())
                        if (value.contains(date)) {
                            stats.d(
                                key,
                                java.util.Set.of(date)
                            )
                            newSize++
                        } else {
                            stats.c(key)
                        }
                    }
                }
                // The counter key receives the number of kept entries, so two entries holding
                // today's key store 2L. When none does, the counter key is passed to stats.c
                // instead.
                if (newSize == 0L) {
                    stats.c(COUNTER_RECORD_DATE_ARRAY)
                } else {
                    stats.d(COUNTER_RECORD_DATE_ARRAY, newSize)
                }
                null
            }
            7 -> {
                val balanceCallback = target as y.y0_2
                val noun = v.d_2.j
                val changes = p1 as v.g_2
                val value = changes.e.value
                // changes.f is run through noun.c, and the result goes to balanceCallback together
                // with changes.e.value.
                balanceCallback(value, { p1: Any? -> (noun.c as Function1<Any?, Any?>).invoke(p1) }(changes.f))
                Unit
            }
            8 -> {
                val source = target as v.r0_2
                val arg = p1 as m0.b0_2
                // Returns whatever b2.g0_2 gives for the constant 2 and the target.
                b2.g0_2(2, source)
            }
            9 -> {
                val staticProvidableCompositionLocal = target as wh.m_2
                val item = p1 as Int
                // Builds a label of the form "<e[item]>: <j(item).a()>", so item 3 joins e[3] with
                // the a() value of j(3).
                staticProvidableCompositionLocal.e[item] + ": " + staticProvidableCompositionLocal.j(item).a()
            }
            10 -> {
                val found = target as Ref.BooleanRef
                val node = p1 as b2_2
                // Once found is true it stays true and O is no longer read. The returned negation
                // is true while no node has matched and false from the first match on.
                found.element = if (!found.element) (node as ScrollableContainerNode).O else true
                !found.element
            }
            11 -> {
                val quantityInt = target as x.o0_2
                val value: Float = p1 as Float
                var reachedLimit = false
                // f holds the fraction left over by the previous call, so small deltas add up
                // across calls instead of being lost to rounding.
                val dp = value + quantityInt.a.h() + quantityInt.f
                val newValue = y9.m7_2.d(dp, 0f, quantityInt.e.h().toFloat())
                // reachedLimit is set when y9.m7_2.d returns anything other than dp itself.
                if (dp != newValue) {
                    reachedLimit = true
                }
                val dif = newValue - quantityInt.a.h()
                // Math.round splits dif into the whole step written to a and the remainder kept in
                // f. For example, dif 2.6 writes 3 and stores -0.4.
                val iDif = Math.round(dif)
                quantityInt.a.i(quantityInt.a.h() + iDif)
                quantityInt.f = dif - iDif
                // When the limit was hit, the applied dif is returned in place of the requested
                // value.
                if (reachedLimit) dif else value
            }
            12 -> {
                val node = target as l1_2
                val offset = p1 as g1.b_2
                // Returns a new g1.b_2 built from node.c applied to node.k, offset.a and node.j.
                g1.b_2(node.c(node.k, offset.a, node.j))
            }
            else -> {
                val repository = target as y0.q_2
                // All reads and writes of the observer happen while holding repository.h.
                synchronized(repository.h) {
                    val observer = repository.j as y0.p_2
                    // The !! throws NullPointerException if observer.b is still null.
                    val previous = observer.b!!
                    val comparison = observer.d
                    // While observer.c is null, a new s.y_2 is created and stored in it, then
                    // handed to observer.f.l with previous before use. Later calls reuse it.
                    val snapshot = observer.c
                            ?: s.y_2().apply {
                                observer.c = this
                                observer.f.l(previous, this)
                            }
                    observer.b(p1, comparison, previous, snapshot)
                }
                Unit
            }
        }
    }
}
