package itemviews

import android.widget.TextView

/**
 * The main-thread step of loading an input panel's title when the group could not be read: the
 * title is shown as given, without a group name.
 */
class SetTextAsyncUiCoroutine(v: TextView, text: String) {
    init {
        v.text = text
    }
}
