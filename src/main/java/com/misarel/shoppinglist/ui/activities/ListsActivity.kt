package com.misarel.shoppinglist.ui.activities

import androidx.fragment.app.Fragment
import app.fragments.ListsFragment

/** All lists (ListsFragment); picking a row selects its tab on the main screen and finishes. */
class ListsActivity : ContentActivity() {
    override fun createFragment(): Fragment = ListsFragment()
}
