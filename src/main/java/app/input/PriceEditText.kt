/*
 * Base text field for prices. Setting price stores the value, writes it as formatted text and
 * re-installs an ItemChange watcher. It also raises priceEdited until a posted runnable clears it.
 * Reading price parses the current text rather than the stored value, so typed edits are included.
 * On attach, a coin start icon goes onto the enclosing TextInputLayout, deferred until
 * CurrencyManager has loaded if needed, and on detach the watcher is removed.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.misarel.shoppinglist.R
import app.language.CurrencyManager
import app.ui.CoinIconDrawable
import views.ItemChange
import app.ui.QuantityFormatter

abstract class PriceEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {
    
    protected var priceWatcher: ItemChange? = null
    private var priceEdited = false
    private var priceValue: Double = 0.0
    
    
    private val priceText: String
        get() = if (priceValue > 0.0) {
            QuantityFormatter.formatNumber(priceValue)
        } else {
            "0"
        }
    

    private fun clearEditedFlag(view: PriceEditText) {
        view.priceEdited = false
    }

    var price: Double
        get() = QuantityFormatter.parseLocalizedNumber(text.toString())
        set(d) {
            priceValue = d
            val priceText = priceText
            priceEdited = true
            // The old watcher is detached before setText, so writing the formatted text does not
            // trigger it.
            priceWatcher?.let { removeTextChangedListener(it) }
            setText(priceText)
            priceWatcher?.let { removeTextChangedListener(it) }
            // A fresh ItemChange with mode 1 replaces the previous watcher on every set.
            priceWatcher = ItemChange(this, 1)
            addTextChangedListener(priceWatcher)
            // The flag is cleared by a posted runnable, so it stays true for the rest of the
            // current main-thread message, including callbacks from setText.
            post { clearEditedFlag(this) }
        }

    fun applyCoinIcon() {
        var textInputLayout: TextInputLayout? = null
        if (parent != null) {
            // Walk up the parents until the enclosing TextInputLayout is found
            var currentView = parent as View
            while (currentView !is TextInputLayout) {
                currentView = currentView.parent as View
            }
            textInputLayout = currentView as TextInputLayout
        }
        val layout: TextInputLayout? = textInputLayout
        if (layout == null) return
        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.data holds the resolved color itself.
        context.theme.resolveAttribute(R.attr.colorPrimaryVariant, typedValue, true)
        val color = typedValue.data
        val size = this.resources.getDimension(R.dimen.text_size_input_field_icon)
        val icon = CoinIconDrawable(layout, color, size, R.drawable.ic_coin)
        layout.startIconDrawable = icon
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (CurrencyManager.loaded) {
            applyCoinIcon()
            return
        }
        // If currencies are not loaded yet, the icon is applied from the callback once they are.
        CurrencyManager.whenLoaded(this.context) {
            applyCoinIcon()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the watcher on detach keeps it from reacting to text changes while the view is
        // off-window.
        priceWatcher?.let { removeTextChangedListener(it) }
    }
}
