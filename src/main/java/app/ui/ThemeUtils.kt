package app.ui

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View

/**
 * Theme look-ups: whether the dark variant applies, and colours of a view's theme.
 */
object ThemeUtils {
    /** True while the system is in night mode, so the dark app theme applies. */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    /** The colour the view's theme gives [attr]; 0 when the theme does not define it. */
    @JvmStatic
    fun resolveColor(view: View, attr: Int): Int {
        val typedValue = TypedValue()
        view.context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}
