package itemtext

import android.widget.TextView
import app.input.ItemInputView
import com.misarel.shoppinglist.db.ItemEntity

/**
 * The main-thread step of loading an item panel's title: the group read from the database (null
 * when the item's group no longer exists) adds its name after the title.
 */
class SetItemTextAsyncUiCoroutine(group: ItemEntity?, item: ItemInputView, v: TextView, text: String) {
    init {
        v.text = if (group != null) "$text ${group.text}" else text
    }
}
