package utils

import android.content.Context
import android.content.res.Configuration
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

    /** True when the system runs in night mode, so the dark variant of the theme applies. */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
