package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A button of the navigation drawer's main menu (new list, lists, budget, expenses, templates,
 * trash, barcodes, remove ads, settings).
 */
class ButtonMainMenu(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
