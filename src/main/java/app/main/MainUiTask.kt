/*
 * Runs one of several main-screen UI jobs, chosen by the taskId fixed at construction, as a
 * Runnable. The jobs include deferring work to the next frame, centring the selected tab,
 * refreshing the top toolbar for the current list, warming up WebView, showing the no-lists hint,
 * and hiding the bottom navigation when no lists remain. Every job reads or changes views and
 * fields of the given MainActivity, so it runs on the main thread. The toolbar refresh alone reads
 * group counts from the database on IO and returns to Main to update the button.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.QuantityFormatter
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainUiTask(val activity: MainActivity, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // The work is not done now. It is handed to the Choreographer to run on the next
                // frame.
                Choreographer.getInstance().postFrameCallback(PendingFrameCallback(1, activity))
            }
            1 -> {
                val binding = activity.binding
                val pos = binding.viewPager.currentItem
                val adapter = activity.adapter
                // With no fragments, the tab strip has no child at pos, so the scroll is skipped.
                if (adapter.fragments.size > 0) {
                    // TabLayout's single child is its strip of tab views, indexed in the same
                    // order as the pager pages.
                    val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                    val tabView = tabStrip.getChildAt(pos)
                    val tabLeft = tabView.left
                    val tabWidth = tabView.width
                    // Centring example: tabLeft 600, tabWidth 200 and a layout width of 1000 give
                    // 600 - (1000 - 200) / 2 = 200. The view then spans 200 to 1200, with the
                    // tab's centre at 700. The scroll view clamps values out of range.
                    val targetPosition = tabLeft - (binding.tabLayout.width - tabWidth) / 2
                    binding.tabLayout.scrollTo(targetPosition, 0)
                }
            }
            2 -> {
                val listId = activity.currentListId
                val f = activity.getFragmentByListId(listId)
                val binding = activity.binding
                // A negative list id or a missing fragment hides the whole toolbar (8 is
                // View.GONE).
                if (listId < 0L || f == null) {
                    binding.root.findViewById<View>(R.id.top_toolbar)!!.setVisibility(8)
                }
                else {
                    val input = activity.currentInputMode
                    // The toolbar is also hidden while the input layout is visible.
                    if (input != null && input.currentInputLayout?.getVisibility() == View.VISIBLE) {
                        binding.root.findViewById<View>(R.id.top_toolbar)!!.setVisibility(8)
                    }
                    else {
                        binding.root.findViewById<View>(R.id.top_toolbar)!!.setVisibility(0)
                        // An empty list disables both buttons. With items, only sort is re-enabled
                        // here, because the expand-all state is decided below from the group
                        // counts.
                        if (f.itemCount == 0) {
                            binding.root.findViewById<View>(R.id.button_expand_all)!!
                                .setEnabled(false)
                            binding.root.findViewById<View>(R.id.button_sort)!!.setEnabled(false)
                        }
                        else {
                            binding.root.findViewById<View>(R.id.button_sort)!!.setEnabled(true)
                        }
                        f.updateBudgetView()
                        // lifecycleScope ties this query to the activity's lifecycle. The counts
                        // are read on IO and applied on Main.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            val db = ItemDatabase.getInstance(activity)
                            val itemDao = db.itemDao()
                            val totalGroups = itemDao.getGroupsCountInList(listId)
                            val expandedGroups = itemDao.countExpandedGroups(listId)
                            withContext(Dispatchers.Main) {
                                // Reflect the group counts on the expand/collapse-all button
                                val btnExpandAll = activity.findViewById<MaterialButton>(R.id.button_expand_all)!!
                                btnExpandAll.setEnabled(totalGroups > 0)
                                // For example, three groups with one expanded give an enabled
                                // button with the collapse icon. Zero groups disable the button.
                                if (expandedGroups > 0) {
                                    btnExpandAll.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_folder_all_collapse))
                                }
                                else {
                                    btnExpandAll.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_folder_all_expand))
                                }
                            }
                        }
                        val itemListAdapter = f.adapter
                        if (itemListAdapter != null) {
                            itemListAdapter.updateSortButton()
                        }
                        else {
                            binding.root.findViewById<MaterialButton>(R.id.button_sort)!!
                                .setIconResource(R.drawable.ic_sort)
                        }
                        // The stop-sharing button is updated only when an adapter exists and its
                        // search text is non-null and empty. A non-empty fid on the list shows the
                        // button.
                        if (itemListAdapter != null && itemListAdapter.searchText?.isEmpty() == true
                        ) {
                            binding.root.findViewById<MaterialButton>(R.id.button_stop_sharing)!!
                                .setVisibility(if (f.list.fid.isNotEmpty()) 0 else 8)
                        }
                    }
                }
            }
            3 -> {
                try {
                    // The throwaway WebView is built only to load the engine early. Any exception
                    // is logged and dropped, so a failure never reaches the caller.
                    WebView(activity.applicationContext)
                }
                catch (e: Exception) {
                    Log.w("WebViewWarmup", "WebView warm-up failed", e)
                }
            }
            4 -> {
                val binding = activity.binding
                binding.tabLayout.setVisibility(8)
                binding.bottomNavigation.setVisibility(8)
                binding.hintNoLists.setVisibility(0)
                val hint = activity.getString(R.string.hint_no_lists_text)
                // The hint text and icon are combined by buildIconSpannable, tinted with
                // colorPrimary resolved from the current theme.
                val icons = listOf<Int?>(R.drawable.ic_add_tab)
                val typedValue = TypedValue()
                activity.getTheme()
                    .resolveAttribute(R.attr.colorPrimary, typedValue, true)
                val color = typedValue.data
                val spannable = QuantityFormatter.buildIconSpannable(
                    activity, hint, icons, color, 0
                )
                binding.hintNoListsText.setText(spannable)
                activity.tabsShown = false
            }
            5 -> {
                // Posted when the lists came empty: a list that arrived since (the first list) keeps its screen.
                if (activity.pendingLists.isNotEmpty()) return
                val binding = activity.binding
                binding.bottomNavigation.setVisibility(4)
                val input = activity.currentInputMode
                if (input != null) {
                    // Any open input layout is hidden before the bottom navigation is removed.
                    // invalidate then asks the root view to redraw.
                    input.hideInputLayout(true)
                }
                activity.tabsShown = false
                binding.bottomNavigation.setVisibility(8)
                binding.root.invalidate()
            }
            6 -> {
                activity.tabsShown
            }
            else -> {
                val zero = MainActivity.ZERO
                // Any unlisted taskId re-scrolls the selected tab, refreshes the bottom navigation
                // and reapplies the search filter.
                activity.scrollToSelectedTab()
                MainActivity.refreshBottomNavigation(activity)
                activity.applySearchFilter()
            }
        }
    }
}
