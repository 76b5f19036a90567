/*
 * Handles the trash bin screen's top search bar with one callback whose role is set by mode at
 * construction. Mode 0 takes the search field's focus flag, hides or restores the side buttons and
 * the bottom ad bar, widens or shrinks the search view, and pauses or resumes ads. Other modes
 * send the search text to the list adapter's filter. The binding root's context must be an
 * Activity, and specifically a TrashBinActivity on the filtering path.
 */
package app.toolbar.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.activities.TrashBinActivity
import com.misarel.shoppinglist.ui.toolbars.TopTrashToolbar

// Mode 0 reacts to search focus changes (Boolean); any other mode filters the list by the search text (CharSequence).
class TopTrashToolbarCallback(val toolbar: TopTrashToolbar, val mode: Int) : (Any?) -> Unit {
    /**
     * Mode 0 takes a non-null Boolean focus flag, and other modes take a CharSequence or null. A
     * wrong argument type throws ClassCastException.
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

                    // One visibility value is shared by the three side views, so they always
                    // appear or hide together.
                    val viewsVisibility = when (isFocused) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }

                    fillerView.visibility = viewsVisibility
                    buttonClear.visibility = viewsVisibility
                    buttonExpandAll.visibility = viewsVisibility

                    (root.context as Activity).findViewById<AdToolbar>(R.id.bottom_toolbar)!!.apply {
                        // When there is no ad unit or ads are off, the bottom toolbar is left
                        // untouched in both focus states. A missing R.id.bottom_toolbar view
                        // throws because of the !!.
                        if (hasAdUnit && adsEnabled) {
                            if (isFocused) this.visibility = View.GONE
                            else this.visibility = View.VISIBLE
                        }
                    }

                    // On focus, zero width plus weight 1 lets the search view take all the free
                    // width left by the hidden views. On blur, wrap-content with weight 0 shrinks
                    // it back. Params of any type other than LinearLayout's are skipped, and
                    // reassigning them triggers a new layout pass.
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
                // The adapter must implement Filterable. A null filter means the query is ignored,
                // and filtering otherwise completes asynchronously.
                val editable = arg as CharSequence?
                val adapter = (toolbar.binding.root.context as TrashBinActivity).adapter
                (adapter as Filterable).filter?.filter(editable)
            }
        }
    }
}
