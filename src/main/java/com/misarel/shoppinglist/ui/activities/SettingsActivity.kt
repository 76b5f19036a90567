package com.misarel.shoppinglist.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.billing.NegativeClickListener
import app.fragments.MeasureUnitsFragment
import app.sync.DialogActionHandler
import app.ui.TitledFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R

/** Settings screen; its preference fragments are shown in the content container. */
class SettingsActivity : ContentActivity() {
    override fun createFragment(): Fragment? = app.fragments.SettingsFragment()

    /** The sub-screen fragment now shown; MeasureUnitsFragment clears it when detached. */
    var fragment: Fragment? = null

    /** The settings list's own title, shown again when a sub-screen closes. */
    private var rootTitle: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener { showTitle() }
    }

    /** A sub-screen shows its own title (TitledFragment), the list its own; the menu follows the screen. */
    private fun showTitle() {
        val shown = supportFragmentManager.findFragmentById(contentBinding.contentContainer.id)
        if (rootTitle == null) rootTitle = title
        title = if (shown is TitledFragment) getString(shown.titleRes) else rootTitle
        invalidateOptionsMenu()
    }

    /** Back from a sub-screen: pops it, or leaves settings when none is open. */
    fun refresh() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    /** The units screen offers a reset to the default units. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (fragment is MeasureUnitsFragment) menuInflater.inflate(R.menu.menu_settings_units, menu)
        return true
    }

    /** Reset asks first; yes runs DialogActionHandler 4 (ResetUnitsCoroutine). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_reset_units) return super.onOptionsItemSelected(item)
        MaterialAlertDialogBuilder(this).setTitle(R.string.reset_units)
            .setMessage(R.string.reset_units_ask)
            .setPositiveButton(R.string.dialog_yes, DialogActionHandler(4, this))
            .setNegativeButton(R.string.dialog_no, NegativeClickListener(14))
            .show()
        return true
    }

    companion object {
        /** Markers the merged callers read; they carry no state. */
        @JvmField val REQUEST_CODE = 0
        @JvmField val requestCode = 0
    }
}
