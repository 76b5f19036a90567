package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Loads a typeface for each tab and applies it; the tab at [defaultTab] is loaded as the active one.
 */
internal suspend fun MainActivity.loadTabTypefaces(defaultTab: Int) {
    // An out-of-range defaultTab gives every tab the inactive font.
    for (i in 0..<binding.tabLayout.tabCount) {
        val tab = binding.tabLayout.getTabAt(i) ?: continue
        val isActive = (i == defaultTab)

        applyTypefaceToTab(
            tab = tab,
            typeface = awaitFontTab(isActive)
        )
    }
}
