/*
 * Deletes one template through the database DAO on the calling thread, using the holder's view
 * context, which must be an Activity.
 */
package app.filter

import android.app.Activity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity

class DeleteTemplatesTask(
    val owner: BaseViewHolder,
    val template: TemplateEntity
) {
    fun execute() {
        val ctx = owner.itemView.context as Activity
        ItemDatabase.getInstance(ctx).itemDao().deleteTemplates(listOf(template))
    }
}
