/*
 * Runs the confirmed action of a dialog. On the main activity it deletes the selected items
 * through the view model and then refreshes on the IO dispatcher. On the templates or trash screen
 * it launches a SuspendAction with code 6 or 7. Each branch dismisses the dialog right after
 * starting its work and does not wait for it.
 */
@file:Suppress("UNCHECKED_CAST")

package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.content.DialogInterface
import app.fragments.TemplatesFragment
import app.fragments.TrashFragment
import com.misarel.shoppinglist.db.ItemDao
import app.coroutine.SuspendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type selects how arg is cast: 0 for MainActivity, 1 for TemplatesFragment, anything else
 * TrashFragment.
 */
internal class DialogConfirmListener(private val itemDao: ItemDao, private val arg: Any, private val type: Int) :
    DialogInterface.OnClickListener {
    /**
     * Lets MainActivity callers leave out the type code.
     */
    constructor(activity: MainActivity, itemDao: ItemDao) : this(itemDao, activity, 0)

    /**
     * The button index i is not read, so every button wired to this listener runs the action.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val activity = arg as MainActivity
                // toMutableList makes a new list, so later changes to the adapter's selection do
                // not reach the deletion. A null adapter or selection skips the work, but the
                // dialog is still dismissed.
                val items = activity.getSelectionAdapter()?.selectedItems?.toMutableList()
                if (items != null) {
                    activity.itemViewModel!!.deleteItems(items, activity.getCurrentListId())
                    // A new scope is made per click and is not tied to any lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        itemsRefreshCoroutine(activity, itemDao, items)
                    }
                }
                di.dismiss()
            }
            1 -> {
                val activity = arg as TemplatesFragment
                CoroutineScope(Dispatchers.IO).launch(block = SuspendAction(itemDao, activity, null, 6) as suspend CoroutineScope.() -> Unit)
                di.dismiss()
            }
            else -> {
                val activity = arg as TrashFragment
                CoroutineScope(Dispatchers.IO).launch(block = SuspendAction(itemDao, activity, null, 7) as suspend CoroutineScope.() -> Unit)
                di.dismiss()
            }
        }
    }
}
