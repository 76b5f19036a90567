package com.misarel.shoppinglist.ui.activities

import androidx.fragment.app.Fragment
import app.fragments.BudgetFragment

/** Budgets of all lists (BudgetFragment). */
class BudgetActivity : ContentActivity() {
    override fun createFragment(): Fragment = BudgetFragment()
}
