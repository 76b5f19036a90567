package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The CoordinatorLayout behaviour the bottom toolbars are declared with in their layouts
 * (app:layout_behavior); [app.toolbar.callbacks.AdToolbar.behaviour] reads it back.
 */
class BottomNavigationBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs)
