/*
 * A base for item input layouts that holds the edited item and fills a title view with a running
 * number counted through the item DAO. The count runs on Dispatchers.IO and the text is written on
 * Dispatchers.Main. bindTitle therefore returns before the numbered title appears, unless it falls
 * back to the plain new-item title.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context must be a MainActivity for bindTitle, because the casts there throw
 * ClassCastException otherwise; item must be assigned before bindTitle runs.
 */
abstract class ItemInputView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : InputLayoutBase(context, attrs, defStyleAttr) {

    /**
     * Current edited item
     */
    lateinit var item: ItemEntity

    /**
     * Current edited item
     */
    val inputItem: ItemEntity
        get() = item

    /**
     * Fills the title of the edited item; the numbering is loaded in the background.
     */
    fun bindTitle(titleView: TextView) {
        // Type 0 gets the new_item text plus a number, and every other type uses the title_item_no
        // format.
        if (item.type == 0) {
            val itemDao = ItemDatabase.getInstance(context as MainActivity).itemDao()
            val newItemTitle = context.getString(R.string.new_item)
            // A groupId of 0 numbers the item within the current list; any other groupId numbers
            // it within the rows matched by inputItem.id and groupId.
            if (item.groupId == 0L) {
                val listId = (context as MainActivity).currentListId
                // A non-positive listId is reported to Crashlytics as a non-fatal exception, and
                // the title stays unnumbered without any query.
                if (listId <= 0L) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalStateException("Warning: invalid listId"))
                    titleView.setText(newItemTitle)
                    return
                }
                CoroutineScope(Dispatchers.IO).launch {
                    // Adding one to the row count gives the next number, so 4 existing items
                    // yields the new_item text followed by 5.
                    val count = itemDao.countItemsInList(listId) + 1
                    // The view is only touched on the main thread, so the result is posted back
                    // there.
                    withContext(Dispatchers.Main) {
                        titleView.text = "$newItemTitle $count"
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val count = itemDao.countItemsByIds(
                        inputItem.id, item.groupId
                    ) + 1
                    withContext(Dispatchers.Main) {
                        titleView.text = "$newItemTitle $count"
                    }
                }
            }
        } else {
            val itemDao = ItemDatabase.getInstance(context as AppCompatActivity).itemDao()
            val listId = (context as MainActivity).currentListId
            // Counts rows for this list and this item's id; the count plus one fills the
            // title_item_no format.
            CoroutineScope(Dispatchers.IO).launch {
                val count = itemDao.countExpandedItemsByExpensesId(
                    listId, item.id
                ) + 1
                withContext(Dispatchers.Main) {
                    titleView.text = String.format(context.getString(R.string.title_item_no), count)
                }
            }
        }
    }

}
