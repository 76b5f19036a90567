/*
 * Runs one user-interface action on the main activity, picked by an integer mode that is fixed
 * when the runner is built. Because it is a plain no-argument function, an instance can be handed
 * to dialogs or listeners as a deferred callback and run later. Modes 7 and 8 build a second
 * runner (modes 10 and 11) and either run it at once or give it to a hint dialog. Several modes
 * read or write the "preferences" shared preferences, so a premium flag set by modes 14 or 16
 * changes what mode 8 does later.
 */
package app.language

import android.content.Context
import android.view.View
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ActivityMainBinding
import com.misarel.shoppinglist.db.ItemEntity
import app.billing.EventLogger
import app.billing.PremiumBilling
import app.ui.QuantityFormatter
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.fragments.ItemListFragment
import app.fragments.AddFunctionCallItemCoroutine
import app.input.NewListDialog
import app.input.ClearPendingCoroutine
import app.text.search.ActionTask
import app.assistant.AiResponseHandler
import com.misarel.shoppinglist.ai_data.FunctionCall
import app.ui.HintDialog
import unnamed.PendingActionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each call re-reads activity state such as the current list, fragment and ad manager, so one
 * instance can be invoked more than once and sees the activity as it is at that moment.
 */
class ActionRunner(val activity: MainActivity, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The pending-action block is built with the activity, a null argument and the
                // value 1, cast to a suspend receiver lambda, and started on the IO dispatcher
                // without waiting for it.
                CoroutineScope(Dispatchers.IO).launch(
                    block = PendingActionCoroutine(
                        activity,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                // Modes 1 and 4 take the same path: ask the ad manager to load ads, or do nothing
                // when it is null.
                val adManager = activity.adManager
                if (adManager != null) {
                    adManager.loadAdsAsync()
                    return
                }
                return
            }
            2 -> {
                // Unlike mode 5, this item gets its quantity set to 1 and no analytics event is
                // logged.
                activity.addItem(
                    ItemEntity.createItem(activity.getCurrentListId(), "").copy(quantity = 1)
                )
            }
            3 -> {
                // Any open selection toolbar is closed first, so input mode does not start with a
                // selection still active.
                val selectionToolbarController = activity.selectionMode
                if (selectionToolbarController != null) {
                    selectionToolbarController.finish()
                }
                val inputModeController = activity.currentInputMode
                if (inputModeController != null) {
                    val newItem =
                        ItemEntity.createItem(activity.getCurrentListId(), "")
                    // The pending flag guards re-entry, so a second invocation while it is still
                    // set does nothing.
                    if (!inputModeController.isPendingUpdate) {
                        inputModeController.isPendingUpdate = true
                        try {
                            inputModeController.item = newItem
                            if (newItem.id != 0L) {
                                false
                            }
                            // Voice mode is set before the input layout is shown, so the layout is
                            // opened for the new empty item already in voice mode.
                            inputModeController.isVoiceMode = true
                            inputModeController.hideTopChrome()
                            inputModeController.showInputLayout(inputModeController.item, true)
                            return
                        } finally {
                            // The finally block schedules ClearPendingCoroutine on the main
                            // dispatcher whether the try block returns normally or throws.
                            CoroutineScope(Dispatchers.Main).launch(
                                block = ClearPendingCoroutine(
                                    inputModeController,
                                    null,
                                    2
                                )
                            )
                        }
                    }
                    return
                }
                return
            }
            4 -> {
                val adManager2 = activity.adManager
                if (adManager2 != null) {
                    adManager2.loadAdsAsync()
                    return
                }
                return
            }
            5 -> {
                activity.addItem(ItemEntity.createItem(activity.getCurrentListId(), ""))
                EventLogger.logEvent("event_buttonAddItem")
            }
            6 -> {
                activity.addFolder()
            }
            7 -> {
                // A mode-10 runner (open search) is the follow-up, run either at once or by the
                // hint dialog.
                val actionRunner = ActionRunner(activity, 10)
                val sharedPreferences = activity.applicationContext.getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )
                // The hint dialog appears only when "hint_voice_input" is stored as false. When
                // the key is missing it defaults to true and search opens at once.
                if (!sharedPreferences.getBoolean("hint_voice_input", true)) {
                    HintDialog(
                        "hint_voice_input", activity.getString(R.string.hint_button_voice_input),
                        activity.getString(R.string.hint_voice_input_message), actionRunner
                    )
                        .show(activity.supportFragmentManager, "voice_input_hint_dialog")
                    return
                }
                actionRunner.invoke()
                return
            }
            8 -> {
                // A mode-11 runner (photo scan) is the follow-up, run only when the user is
                // premium or still under the free-use limit.
                val actionRunner2 = ActionRunner(activity, 11)
                val sharedPreferences2 = activity.applicationContext.getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )
                if (sharedPreferences2.getBoolean("premium_version", false)) {
                    actionRunner2.invoke()
                } else {
                    val sharedPreferences3 =
                        activity.applicationContext.getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                    // A missing count reads as 1. A stored 4 passes the check, while 5 or more
                    // logs the limit event and opens the premium dialog. This method only reads
                    // the counter and never increments it.
                    if (sharedPreferences3.getInt("photo_scan_uses", 1) < 5) {
                        actionRunner2.invoke()
                    } else {
                        EventLogger.logEvent("event_photoScanLimitReached")
                        PremiumBilling.showPremiumDialog(
                            activity,
                            activity.supportFragmentManager
                        )
                    }
                }
                // The button event is logged on every path, including when the premium dialog is
                // shown instead of the scan.
                EventLogger.logEvent("event_buttonPhotoScan")
            }
            9 -> {
                val newListDialog = NewListDialog(null)
                newListDialog.show(activity.supportFragmentManager, "AddListDialog")
                EventLogger.logEvent("event_buttonNewTab")
            }
            10 -> {
                activity.showSearch()
            }
            11 -> {
                // The non-null assertion throws if no list fragment is current, so this mode needs
                // a fragment on screen.
                val fragment: ItemListFragment = activity.getCurrentFragment()!!
                val context = fragment.requireContext()
                // The handler captures this fragment and its context, so bulk-add function calls
                // handled later act on the list that was open when the scan started.
                val addFunctionCallItemCoroutine: suspend (FunctionCall) -> Any? =
                    { call -> AddFunctionCallItemCoroutine(context, fragment, call) }
                // Registration happens before the hint check, so the handler is in place whichever
                // way the scan task is reached.
                AiResponseHandler.cache.put("add_items_to_list_bulk", addFunctionCallItemCoroutine)
                val hostActivity = fragment.requireActivity()
                val actionTask = ActionTask(
                    fragment,
                    7,
                    context
                )
                val sharedPreferences4 =
                    hostActivity.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                // This follows the same rule as the voice hint: the dialog is shown only when the
                // flag is stored false. Otherwise the scan task runs directly.
                if (!sharedPreferences4.getBoolean("hint_photo_scan", true)) {
                    HintDialog(
                        "hint_photo_scan", hostActivity.getString(R.string.hint_photo_scan_title),
                        hostActivity.getString(R.string.hint_photo_scan_message), actionTask
                    )
                        .show(hostActivity.supportFragmentManager, "photo_scan_hint_dialog")
                    return
                }
                actionTask.invoke()
                return
            }
            12 -> {
                val string = activity.getString(R.string.items_copied)
                val binding: ActivityMainBinding = activity.binding
                val drawerLayout = binding.getRoot()
                QuantityFormatter.showSnackbar(drawerLayout, string)
                return
            }
            13 -> {
                activity.launchInitialLoad(true)
                return
            }
            14 -> {
                val sharedPreferences5 =
                    activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                // apply() updates the in-memory preference at once and writes it to disk in the
                // background, so the mode-8 premium check sees the new value right away.
                sharedPreferences5.edit().putBoolean("premium_version", true).apply()
                val adManager3 = activity.adManager
                if (adManager3 != null) {
                    adManager3.loadAdsAsync()
                }
                // The remove-ads button is hidden only if the navigation view binding already
                // exists. Otherwise only the preference and the ad reload take effect.
                if (activity.navigationViewBinding != null) {
                    val buttonRemoveAds =
                        activity.getNavigationBinding().buttonRemoveAds
                    buttonRemoveAds.setVisibility(View.GONE)
                    return
                }
                return
            }
            15 -> {
                activity.launchInitialLoad(true)
                return
            }
            16 -> {
                val sharedPreferences6 =
                    activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                sharedPreferences6.edit().putBoolean("premium_version", true).apply()
                val adManager4 = activity.adManager
                if (adManager4 != null) {
                    adManager4.loadAdsAsync()
                }
                if (activity.navigationViewBinding != null) {
                    val buttonRemoveAds =
                        activity.getNavigationBinding().buttonRemoveAds
                    buttonRemoveAds.setVisibility(View.GONE)
                    return
                }
                return
            }
            else -> {
                // Every unlisted mode, including negative values, takes this path: clear the
                // selection and confirm with a templates-created snackbar.
                val selectionAdapter = activity.getSelectionAdapter()
                if (selectionAdapter != null) {
                    selectionAdapter.clearSelection()
                }
                val string2 = activity.getString(R.string.templates_created)
                val binding2: ActivityMainBinding = activity.binding
                val drawerLayout2 = binding2.getRoot()
                QuantityFormatter.showSnackbar(drawerLayout2, string2)
                return
            }
        }
    }
}
