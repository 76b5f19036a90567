/*
 * Handles clicks in an InputLayoutGroup. Key 0 launches InsertItemCoroutine on IO for the group's
 * item and then hides the layout, and any other key only hides it.
 */
package app.input

import android.view.View
import app.data.InsertItemCoroutine
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.ui.input.InputLayoutGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputGroupClickListener(val key: Int, val item: InputLayoutGroup) : View.OnClickListener {
    override fun onClick(view: View) {
        when (key) {
            0 -> {
                val activity = item.context as MainActivity
                val item = this.item.item
                // The insert runs on a new scope that nothing owns, and the hide that follows does
                // not wait for it.
                CoroutineScope(Dispatchers.IO).launch(block = InsertItemCoroutine(activity, item, null))
                this.item.onShowOrHideHandler.invoke(false)
            }
            else -> {
                this.item.onShowOrHideHandler.invoke(false)
            }
        }
    }
}
