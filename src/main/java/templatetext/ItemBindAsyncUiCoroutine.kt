package templatetext

import android.widget.TextView
import com.misarel.shoppinglist.db.TemplateEntity

/**
 * The main-thread step of loading a template panel's title: the template group read from the
 * database (null when it no longer exists) adds its name after the title.
 */
class ItemBindAsyncUiCoroutine(group: TemplateEntity?, v: TextView, text: String) {
    init {
        v.text = if (group != null) "$text ${group.text}" else text
    }
}
