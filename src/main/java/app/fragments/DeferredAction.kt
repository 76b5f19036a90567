package app.fragments

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.misarel.shoppinglist.ui.activities.SettingsActivity
import androidx.fragment.app.FragmentManager

/**
 * Back-press callback that either:
 *
 *  - calls refresh() on a SettingsActivity
 *  - calls finish() on any other activity
 *  - hands the back press to a fragment manager
 */
class DeferredAction : OnBackPressedCallback {

    /**
     * Mode selector: 0 and 2, refresh() on a SettingsActivity or finish() otherwise;
     * 1 and 3, SettingsActivity refresh; 4, fragment manager.
     */
    val target: Any
    /**
     * Any value other than 0 to 3 falls to the fragment-manager branch, not only 4.
     */
    val mode: Int

    /**
     * @param target Either:
     *               Activity (end by finish())
     *               SettingsActivity (end by calling refresh())
     * @param mode 0 or 2 => Activity, 1 or 3 => SettingsActivity
     */
    constructor(target: FragmentActivity, mode: Int) : super(true) {
        this.target = target
        this.mode = mode
    }

    /**
     * @param fm fragment manager that handles the back press
     */
    constructor(fm: FragmentManager) : super(false) {
        this.target = fm
        this.mode = 4
    }

    override fun handleOnBackPressed() {
        when (mode) {
            0, 2 -> {
                // Generic activity.
                val activity = target as AppCompatActivity
                if (activity is SettingsActivity) activity.refresh() else activity.finish()
            }
            1, 3 -> {
                // SettingsActivity-specific path.
                val activity = target as SettingsActivity
                activity.refresh()
            }
            else -> {
                // Fragment manager back handling.
                val fm = target as FragmentManager
                fm.executePendingTransactions()
                if (fm.backStackEntryCount > 0) fm.popBackStackImmediate()
            }
        }
    }
}
