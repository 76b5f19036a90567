/*
 * Handles clicks in an InputLayoutItem, chosen by key. Key 0 inserts the item through
 * InsertItemCoroutine on IO and hides the layout, key 1 only hides it. Any other key saves the
 * entered name, barcode, price, quantity and unit as a template. That path builds an
 * InsertTemplateAction and either invokes it directly or passes it to FavoriteTemplatesCollector,
 * depending on the stored premium flag.
 */
package app.input

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.billing.FavoriteTemplatesCollector
import app.billing.EventLogger
import app.data.InsertItemCoroutine
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.ui.input.InputLayoutItem
import com.misarel.shoppinglist.ui.input.QuantityView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputItemClickListener(val key: Int, val item: InputLayoutItem) : View.OnClickListener {
    override fun onClick(view: View) {
        when (key) {
            0 -> {
                val activity = item.context as MainActivity
                CoroutineScope(Dispatchers.IO).launch(block = InsertItemCoroutine(activity, item.item, null))
                item.onShowOrHideHandler.invoke(false)
            }
            1 -> {
                item.onShowOrHideHandler.invoke(false)
            }
            else -> {
                val binding = item.binding
                val nameText = binding.itemName.editText.text.toString()
                val barcode = binding.itemName.barcode
                val price = binding.itemPrice.price
                val currentQuantity = binding.itemQuantity.currentOrDefaultQuantity()
                val settings = binding.itemQuantity.measureUnit
                // An empty name skips the template, but the InsertTemplate event below is still
                // logged.
                if (nameText.length > 0) {
                    val context = binding.root.context as AppCompatActivity
                    val action = InsertTemplateAction(item, nameText, price, currentQuantity, settings, barcode, 0)
                    // Mode 0 is Context.MODE_PRIVATE. A missing premium_version key counts as
                    // false.
                    val sharedPreferences = context.applicationContext.getSharedPreferences("preferences", 0)
                    // Premium users run the template action immediately. Everyone else goes
                    // through the templates limit on IO, which receives the action.
                    val isPremium = sharedPreferences.getBoolean("premium_version", false)
                    if (isPremium) {
                        action.invoke()
                    } else {
                        // The coroutine only constructs the collector and hands it the action, so
                        // the action does not run here.
                        CoroutineScope(Dispatchers.IO).launch { FavoriteTemplatesCollector(context, action) }
                    }
                }
                EventLogger.logEvent("event_InsertTemplate")
            }
        }
    }
}
