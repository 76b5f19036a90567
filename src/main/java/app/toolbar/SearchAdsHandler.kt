package app.toolbar

import android.app.Activity
import android.view.View
import app.toolbar.callbacks.AdToolbar
import com.misarel.shoppinglist.R

/**
 * Held by the top toolbars (as searchStateHandler or adsViewModel): while the search field is
 * open the ad of the screen's bottom toolbar is paused and stopped, and it is resumed when the
 * search closes.
 */
class SearchAdsHandler {

  private fun bottomToolbar(activity: Activity): AdToolbar? =
    (activity.findViewById<View>(R.id.bottom_toolbar)
      ?: activity.findViewById<View>(R.id.bottom_navigation)) as? AdToolbar

  fun pauseAds(activity: Activity) {
    bottomToolbar(activity)?.adView?.pause()
  }

  fun stopAds(activity: Activity) {
    bottomToolbar(activity)?.apply {
      hideAds()
      setCanShowAds(false)
    }
  }

  fun resumeAds(activity: Activity) {
    bottomToolbar(activity)?.apply {
      setCanShowAds(true)
      if (adsEnabled && isShown) {
        adView?.visibility = View.VISIBLE
        adView?.resume()
      }
    }
  }
}
