/*
 * Serves many buttons of the main screen through one click listener, with the clickId fixed at
 * construction choosing what a click does. Values 0 to 8 open the new-list dialog, other
 * activities, the premium dialog or settings. Value 9 toggles all groups between expanded and
 * collapsed. Values from 10 up answer the rating prompts. Each branch logs an EventLogger event
 * after acting. The expand-all toggle works in two ways: in selection mode it edits the adapter's
 * in-memory lists directly, and otherwise it reads the database on an IO thread and then calls
 * toggleGroupsCoroutine.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import com.misarel.shoppinglist.ui.activities.BarcodesActivity
import com.misarel.shoppinglist.ui.activities.BudgetActivity
import com.misarel.shoppinglist.ui.activities.ExpensesActivity
import com.misarel.shoppinglist.ui.activities.ListsActivity
import com.misarel.shoppinglist.ui.activities.TemplatesActivity
import com.misarel.shoppinglist.ui.activities.TrashBinActivity
import app.billing.EventLogger
import app.billing.PremiumBilling
import app.billing.RatingHelper
import app.input.NewListDialog
import app.filter.ItemListAdapter
import app.filter.ItemListComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainClickListener(val activity: MainActivity, val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        var i = false
        // The ids are tested in order. Any value not matched below, whether 13, anything higher or
        // a negative number, falls through to the final rate-now branch.
        if (clickId == 0) {
            activity.closeDrawer()
            NewListDialog(null).show(activity.supportFragmentManager, "AddListDialog")
            EventLogger.logEvent("event_buttonNewList")
        }
        else if (clickId == 1) {
            activity.startActivity(Intent(activity, ListsActivity::class.java))
            EventLogger.logEvent("event_ActivityLists")
        }
        else if (clickId == 2) {
            activity.startActivity(Intent(activity, BudgetActivity::class.java))
            EventLogger.logEvent("event_ActivityBudget")
        }
        else if (clickId == 3) {
            activity.startActivity(Intent(activity, ExpensesActivity::class.java))
            EventLogger.logEvent("event_ActivityExpenses")
        }
        else if (clickId == 4) {
            activity.startActivity(Intent(activity, TemplatesActivity::class.java))
            EventLogger.logEvent("event_ActivityTemplates")
        }
        else if (clickId == 5) {
            activity.startActivity(Intent(activity, TrashBinActivity::class.java))
            EventLogger.logEvent("event_ActivityTrashBin")
        }
        else if (clickId == 6) {
            activity.startActivity(Intent(activity, BarcodesActivity::class.java))
            EventLogger.logEvent("event_ActivityBarcodes")
        }
        else if (clickId == 7) {
            PremiumBilling.showPremiumDialog(activity, activity.supportFragmentManager)
            EventLogger.logEvent("event_ButtonRemoveAds")
        }
        else if (clickId == 8) {
            activity.openSettings()
            activity.closeDrawer()
            EventLogger.logEvent("event_ActivitySettings")
        }
        else if (clickId == 9) {
            // In selection mode the toggle changes only the adapter's lists and never the
            // database. Without a current fragment or adapter, it only logs the event.
            if (activity.selectionMode != null && activity.selectionMode!!.isSelectionStarted()) {
                val currentFragment = activity.currentFragment
                if (currentFragment != null) {
                    val itemListAdapter = currentFragment.adapter
                    if (itemListAdapter != null) {
                        val originalList = itemListAdapter.expandedItems
                        // i becomes true once any group that is not deleted (type 1) is expanded.
                        // A null or empty list leaves i false, so the expand path runs.
                        if (originalList == null || originalList.isEmpty()) {
                            i = false
                        }
                        else {
                            i = false
                            for (item in originalList) {
                                if (!item.deleted && item.type == 1 && item.expanded) {
                                    i = true
                                    break
                                }
                            }
                        }
                        // hostRef is dereferenced with !!, so a host that is no longer available
                        // throws here.
                        val context = itemListAdapter.hostRef.get()!! as Activity
                        // Any expanded group means collapse all. For example, group A expanded and
                        // group B collapsed end with both collapsed and the expand icon shown.
                        if (i) {
                            var i = 0
                            for (item in itemListAdapter.expandedItems) {
                                if (!item.deleted && item.type == 1 && item.expanded) {
                                    // The index counter tracks the current position, so the copy
                                    // replaces the same element in place.
                                    itemListAdapter.expandedItems[i] = item.copy(expanded = false)
                                }
                                i++
                            }
                            // The extra sort with ItemListComparator(0) happens only on the
                            // collapse path, before the common merge and sort below.
                            itemListAdapter.expandedItems.sortWith(ItemListComparator(0))
                            val btnCollapseAll = context.findViewById<MaterialButton>(R.id.button_expand_all)!!
                            btnCollapseAll.setIcon(context.getDrawable(R.drawable.ic_folder_all_expand))
                        }
                        else {
                            var i = 0
                            for (item in itemListAdapter.expandedItems) {
                                if (!item.deleted && item.type == 1 && !item.expanded) {
                                    itemListAdapter.expandedItems[i] = item.copy(expanded = true)
                                }
                                i++
                            }
                            val btnExpandAll = context.findViewById<MaterialButton>(R.id.button_expand_all)!!
                            btnExpandAll.setIcon(context.getDrawable(R.drawable.ic_folder_all_collapse))
                        }
                        // After either toggle, the expanded groups are merged with allItems and
                        // re-sorted by the adapter's sortMode. updateDisplayed must rebuild the
                        // shown rows before notifyDataSetChanged redraws them.
                        itemListAdapter.expandedItems = ItemViewModel.sort(
                            ItemListAdapter.mergeExpandedGroups(
                                itemListAdapter.expandedItems,
                                itemListAdapter.allItems
                            ).toMutableList(), itemListAdapter.sortMode
                        ).toMutableList()
                        itemListAdapter.updateDisplayed()
                        itemListAdapter.notifyDataSetChanged()
                    }
                }
            }
            else {
                // The database check runs on IO and the icon is set on Main, where views may be
                // touched.
                CoroutineScope(Dispatchers.IO).launch {
                    val db = ItemDatabase.getInstance(activity)
                    val itemDao = db.itemDao()
                    val expandedExists = itemDao.anyExpanded()
                    withContext(Dispatchers.Main) {
                        val btnExpandAll = activity.findViewById<MaterialButton>(R.id.button_expand_all)!!
                        // withContext suspends until the icon is set, so toggleGroupsCoroutine
                        // starts only after the icon reflects the state before the toggle.
                        if (expandedExists) {
                            btnExpandAll.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_folder_all_expand))
                        }
                        else {
                            btnExpandAll.setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_folder_all_collapse))
                        }
                    }
                    // The icon above offers the action after this toggle: any expanded group
                    // means all collapse, otherwise all expand.
                    toggleGroupsCoroutine(activity)
                }
            }
            // This event is logged on both paths, including when selection mode finds no fragment
            // or adapter.
            EventLogger.logEvent("event_buttonExpandAll")
        }
        else if (clickId == 10) {
            // 8 is View.GONE. A yes answer saves the opinion as true and refreshes the rate
            // prompts, while a no answer (11) saves false without refreshing them.
            activity.binding.rateAppAskOpinion.askLayout.setVisibility(8)
            RatingHelper.saveOpinion(activity, true)
            activity.updateRateAppPrompts()
            EventLogger.logEvent("event_RateAskYes")
        }
        else if (clickId == 11) {
            activity.binding.rateAppAskOpinion.askLayout.setVisibility(8)
            RatingHelper.saveOpinion(activity, false)
            EventLogger.logEvent("event_RateAskNo")
        }
        else if (clickId == 12) {
            activity.binding.rateAppSuggestRate.askLayout.setVisibility(8)
            // Rate later only hides the suggestion card and records that rating was asked.
            RatingHelper.markRateAsked(activity)
            EventLogger.logEvent("event_RateLater")
        }
        else {
            // Rate now asks for an in-app review and stores user_rated as true in the RatingHelper
            // preferences. apply writes that value asynchronously.
            activity.binding.rateAppSuggestRate.askLayout.setVisibility(8)
            RatingHelper.requestInAppReview(activity, true)
            val prefs = RatingHelper.getPreferences(activity).edit()
            prefs.putBoolean("user_rated", true)
            prefs.apply()
            EventLogger.logEvent("event_RateNow")
        }
    }
}
