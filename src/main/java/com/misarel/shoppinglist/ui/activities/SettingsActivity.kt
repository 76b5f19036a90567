package com.misarel.shoppinglist.ui.activities

import androidx.fragment.app.Fragment

/** Settings screen; its preference fragments are shown in the content container. */
class SettingsActivity : ContentActivity() {
    override fun createFragment(): Fragment? = app.fragments.MainActivity2()

    /** The sub-screen fragment now shown; MeasureUnitsFragment clears it when detached. */
    var fragment: Fragment? = null

    /** Back from a sub-screen: pops it, or leaves settings when none is open. */
    fun refresh() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    companion object {
        /** Markers the merged callers read; they carry no state. */
        @JvmField val REQUEST_CODE = 0
        @JvmField val requestCode = 0
    }
}
