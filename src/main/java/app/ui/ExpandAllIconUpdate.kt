/*
 * Toolbar expand-all button state, plus re-applying a cached height.
 */
package app.ui

import ai.PreInflatedViewCache
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.R

suspend fun updateCachedHeight(cache: PreInflatedViewCache, resId: Int) {
    val height = cache.cache[resId]
    // Passes the height already stored for resId back to setHeight. Does nothing when no height is
    // stored.
    if (height != null) PreInflatedViewCache.setHeight(cache, resId, height)
}
fun updateExpandAllIcon(target: MainActivity, elementsToExpand: Int, expandedCount: Int) {
    // The button is enabled only when there are elements to expand. It shows the collapse icon
    // when at least one element is expanded, otherwise the expand icon.
    if (elementsToExpand>0){
        target.binding.topToolbar.expandAllButton.isEnabled = true
        if(expandedCount > 0){
            target.binding.topToolbar.expandAllButton.icon = target.getDrawable(R.drawable.ic_folder_all_collapse)
        }else{
            target.binding.topToolbar.expandAllButton.icon = target.getDrawable(R.drawable.ic_folder_all_expand)
        }
    }else{
        target.binding.topToolbar.expandAllButton.icon = target.getDrawable(R.drawable.ic_folder_all_expand)
        target.binding.topToolbar.expandAllButton.isEnabled = false
    }
}
