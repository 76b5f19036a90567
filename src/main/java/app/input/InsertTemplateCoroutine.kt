/*
 * Inserts a TemplateEntity with the given name and kind, stamped with the current time and
 * carrying the last auto-increment id. It runs on whatever dispatcher the caller launched it with.
 */
package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate
import kotlinx.coroutines.CoroutineScope

class InsertTemplateCoroutine(
    val layout: InputLayoutGroupTemplate,
    val name: String,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = layout.context
        val db = ItemDatabase.getInstance(context as AppCompatActivity)
        val dao = db.itemDao()
        val currentTime = System.currentTimeMillis()
        val maxId = dao.getLastAutoIncrementId()
        // If the query gives null, the template is stored with 0 in that position.
        val id = maxId ?: 0L
        
        val entity = TemplateEntity(
            0L,
            1,
            0L,
            name,
            id,
            currentTime,
            0.0,
            kind,
            false,
            0.0,
            "",
            true,
            0,
            0L,
            ""
        )
        dao.insertTemplate(entity)
    }
}
