package utils

import android.util.TypedValue
import android.view.View

/**
 * Theme look-ups for views.
 */
object ThemeUtils {
    /** The colour the view's theme gives [attr]; 0 when the theme does not define it. */
    @JvmStatic
    fun resolveColor(view: View, attr: Int): Int {
        val typedValue = TypedValue()
        view.context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}
