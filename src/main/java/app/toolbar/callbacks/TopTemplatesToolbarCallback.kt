/*
 * Drives the templates screen's top search bar through a single callback whose role is fixed by
 * mode. Mode 0 receives the search field's focus flag and switches the toolbar between its normal
 * layout and a search-wide layout, pausing ads while search is in use. Every other mode passes the
 * typed text to the activity adapter's filter. Both paths reach the hosting screen through the
 * binding root's context, so that context must be an Activity, and a TemplatesActivity for
 * filtering.
 */
package app.toolbar.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.activities.TemplatesActivity
import com.misarel.shoppinglist.ui.toolbars.TopTemplatesToolbar

// Mode 0 reacts to search focus changes (Boolean); any other mode filters the list by the search text (CharSequence).
class TopTemplatesToolbarCallback(val toolbar: TopTemplatesToolbar, val mode: Int) : (Any?) -> Unit {
    /**
     * Modes are fixed at construction. Mode 0 expects a non-null Boolean, and any other mode
     * expects a CharSequence or null. A mismatched argument throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val isFocused = arg as Boolean
                with(toolbar.binding) {
                    toolbar.adsViewModel.apply {
                        if (isFocused) {
                            pauseAds(root.context as Activity)
                            stopAds(root.context as Activity)
                        } else {
                            resumeAds(root.context as Activity)
                        }
                    }

                    // Focused gives GONE, so the filler and both buttons give up their space to
                    // the widened search view; losing focus brings them back.
                    val viewsVisibility = when (isFocused) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }

                    fillerView.visibility = viewsVisibility
                    buttonClear.visibility = viewsVisibility
                    buttonExpandAll.visibility = viewsVisibility

                    (root.context as Activity).findViewById<AdToolbar>(R.id.bottom_toolbar)!!.apply {
                        // The bottom ad toolbar is toggled only when it has an ad unit and ads are
                        // enabled, and otherwise keeps its current visibility. The !! means the
                        // activity must contain R.id.bottom_toolbar, or this throws
                        // NullPointerException.
                        if (hasAdUnit && adsEnabled) {
                            if (isFocused) this.visibility = View.GONE
                            else this.visibility = View.VISIBLE
                        }
                    }

                    // Width 0 with weight 1 makes the search view fill the row's leftover space.
                    // Only LinearLayout params are changed; any other params type leaves the size
                    // as it is. Assigning layoutParams back makes the view lay out again.
                    if (isFocused) {
                        (searchView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                            params.width = 0
                            params.weight = 1.0f
                            searchView.layoutParams = params
                        }
                    } else {
                        (searchView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            params.weight = 0.0f
                            searchView.layoutParams = params
                        }
                    }
                }
            }
            else -> {
                // When the adapter's filter is null the text is dropped. Otherwise Android's
                // Filter does the work off the main thread and publishes the results later.
                val editable = arg as CharSequence?
                val adapter = (toolbar.binding.root.context as TemplatesActivity).adapter
                (adapter as Filterable).filter?.filter(editable)
            }
        }
    }
}
