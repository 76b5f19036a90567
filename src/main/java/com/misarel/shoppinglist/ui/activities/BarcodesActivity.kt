package com.misarel.shoppinglist.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragments.BarcodesFragment
import java.lang.ref.WeakReference

/** Saved product barcodes (BarcodesFragment). */
class BarcodesActivity : ContentActivity() {
    /** Read by BarcodesToolbarCallback to reach the list's adapter. */
    @JvmField var fragmentRef: WeakReference<BarcodesFragment> = WeakReference(null)

    override fun createFragment(): Fragment = BarcodesFragment().also { fragmentRef = WeakReference(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.fragments.filterIsInstance<BarcodesFragment>().firstOrNull()
            ?.let { fragmentRef = WeakReference(it) }
    }
}
