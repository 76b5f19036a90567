/*
 * Handles the main screen's toolbar menu actions on the currently selected items, and reacts when
 * a screen opened for result, such as settings, returns. Copy and move open the same list picker,
 * each with its own selection callback. Create-templates turns the selected items into favourite
 * templates on a background thread. Delete asks for confirmation before doing anything. The
 * activity passed in supplies the selection adapter, fragment manager and theme state, and each
 * click is handled independently.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.view.MenuItem
import androidx.lifecycle.TrashContext
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ConfirmDialogBuilder
import app.ui.SelectListDialog
import app.ui.ThemeUtils
import app.ui.layout.ActionHandler
import androidx.appcompat.app.AppCompatDelegate
import app.billing.NegativeClickListener
import app.language.ActionRunner
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class ActionMenuListener(val activity: MainActivity) : ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener {
    /** Result of a screen opened for result (settings): the theme may have changed there. */
    override fun onActivityResult(result: Any?) {
        // The theme the current dark-mode setting calls for is compared with activity.themeRes, so
        // the activity restarts only when the setting changed and not on every return from
        // settings.
        val newThemeId = if (ThemeUtils.isDarkTheme(activity)) R.style.AppTheme_Blue_Dark else R.style.AppTheme_Blue

        // Only restart if the theme is actually different
        if (newThemeId != activity.themeRes) {
            if (ThemeUtils.isDarkTheme(activity)) {
                // 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO. They are set
                // before recreate so the rebuilt activity inflates with matching night resources.
                AppCompatDelegate.setDefaultNightMode(2)
            } else {
                AppCompatDelegate.setDefaultNightMode(1)
            }
            activity.recreate()
        }
    }
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Copy and move both show SelectListDialog under the same tag and differ only in the
        // selection callback attached before show.
        if (itemId == R.id.action_copy) {
            val title = activity.getString(R.string.copy_to)
            val listDialog = SelectListDialog(title)
            listDialog.selectionCallback =
                ActionHandler(activity, 7, listDialog)
            listDialog.show(activity.supportFragmentManager, "SelectListDialog")
            return true
        } else if (itemId == R.id.action_move) {
            val itemDao: ItemDao = ItemDatabase.getInstance(activity).itemDao()
            val title = activity.getString(R.string.move_to)
            val listDialog = SelectListDialog(title)
            listDialog.selectionCallback =
                TrashContext(activity, listDialog, itemDao, 2)
            listDialog.show(activity.supportFragmentManager, "SelectListDialog")
            return true
        } else if (itemId == R.id.action_create_templates) {
            val templates: MutableList<TemplateEntity> = ArrayList()
            // toList takes a snapshot of the selection. With no adapter or no selection, nothing
            // is created, but the click still counts as handled.
            val items = activity.selectionAdapter?.selectedItems?.toList()
            if (items != null) {
                for (item in items) {
                    val template =
                        TemplateViewModel.itemToTemplate(item).copy(
                            // A new row: the item's id may already be another template's.
                            id = 0L
                        )
                    templates.add(template)
                }
                if (!templates.isEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val db = ItemDatabase.getInstance(
                            activity
                        )
                        val dao = db.itemDao()
                        // The first displayOrder is whatever getLastAutoIncrementTemplateId
                        // returns, or 0 when it returns null. For example, 41 and three templates
                        // give display orders 41, 42 and 43.
                        val startingId =
                            dao.getLastAutoIncrementTemplateId() ?: 0L
                        val items = ArrayList<TemplateEntity>()
                        var i = 0
                        for (template in templates) {
                            val copied =
                                template.copy(
                                    displayOrder = startingId + i,
                                    isFavorite = true
                                )
                            items.add(copied)
                            i++
                        }
                        // Inserting the templates and the follow-up work after insertion are left
                        // to copyToTemplates and the ActionRunner passed in.
                        TemplateViewModel.copyToTemplates(
                            dao,
                            items,
                            activity,
                            ActionRunner(
                                activity,
                                17
                            )
                        )
                    }
                }
            }
            return true
        } else if (itemId == R.id.action_delete) {
            val itemDao: ItemDao = ItemDatabase.getInstance(activity).itemDao()
            // Nothing is deleted until the positive button is pressed, which runs
            // DialogConfirmListener with the item DAO.
            val deleteConfirm = ConfirmDialogBuilder(
                activity
            )
            deleteConfirm.setTitle(R.string.dialog_delete_items)
            deleteConfirm.setMessage(R.string.dialog_delete_items_ask)
            deleteConfirm.setPositiveButton(
                R.string.dialog_yes, DialogConfirmListener(activity, itemDao)
            )
            deleteConfirm.setNegativeButton(
                R.string.dialog_no, NegativeClickListener(13)
            )
            deleteConfirm.show()
            return true
        }
        // Returning false for ids not listed here tells the toolbar the click was not consumed.
        return false
    }
}
