package app.toolbar.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.toolbars.BottomNavigationBehavior
import com.google.android.gms.ads.AdView
import padding.ScrollRunnable

/**
 * This class is responsible for: 1) managing display state of the ad view
 * 2) updating bottom paddings of RecyclerViews
 */
abstract class AdToolbar(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : Toolbar(context, attrs, defStyleAttr) {

  /**
   * Used to enable/disable ads
   */
  @JvmField
  var adsEnabled = true
  private var adViewBacking: AdView? = null
  val adView: AdView?
    get() = adViewBacking
  private var canShowAds = false
  private var layoutChangeListener: LayoutChangeListener? = null

  /**
   * Throws unless the layout params are CoordinatorLayout params holding a
   * BottomNavigationBehavior.
   */
  /**
   * True once an ad view has been placed in this toolbar.
   */
  val hasAdUnit: Boolean
    get() = adViewBacking != null

  val behaviour: BottomNavigationBehavior
    get() = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomNavigationBehavior

  abstract val adViewContainer: View?

  abstract val adLabel: View

  abstract val adContainer: View?

  open fun enableAds() {
    adsEnabled = true
  }

  open fun disableAds() {
    adsEnabled = false
  }

  /**
   * Does nothing when ads are disabled.
   */
  fun hideAds() {
    if (adsEnabled) {
      adView?.visibility = View.GONE
      adContainer?.visibility = View.GONE
      adView?.pause()
    }
  }

  fun setCanShowAds(canShowAds: Boolean) {
    this.canShowAds = canShowAds
  }

  fun setAdsInitialized(initialized: Boolean) {
  }

  /**
   * Fails when adViewContainer is null or not a FrameLayout. Adding a view that already has a
   * parent also throws.
   */
  fun setAdView(adView: AdView?) {
    (adViewContainer as FrameLayout).addView(adView)
    this.adViewBacking = adView
  }

  override fun onVisibilityChanged(
    changedView: View,
    visibility: Int
  ) {
    super.onVisibilityChanged(changedView, visibility)
    // Acts only while both flags are set. The visibility checks make resume() and pause() run once per
    // transition, not on every callback.
    if (adsEnabled && canShowAds) {
      if (isShown) {
        if (adView?.visibility != View.VISIBLE) {
          adView?.visibility = View.VISIBLE
          adView?.resume()
        }
      } else {
        if (adView?.visibility != View.GONE) {
          adView?.visibility = View.GONE
          adView?.pause()
        }
      }
    }
  }

  fun detachLayoutListener() {
    val listener = layoutChangeListener
    if (listener != null) {
      removeOnLayoutChangeListener(listener)
    }
    layoutChangeListener = null
  }

  /**
   * Updates the bottom padding of [recyclerView] and keeps it updated on layout changes
   */
  fun attachToRecyclerView(
    recyclerView: RecyclerView,
    paddingBottom: Int
  ) {
    // Detaching first keeps repeated attach calls from stacking layout listeners.
    detachLayoutListener()
    // This immediate update uses the current toolbar height, which may still be 0 before the first
    // layout. The posted runnable and the listener apply it again later.
    updatePadding(paddingBottom, this, recyclerView)
    post(ScrollRunnable(paddingBottom, this, recyclerView))
    (LayoutChangeListener(paddingBottom, this, recyclerView)).also {
      layoutChangeListener = it
      addOnLayoutChangeListener(it)
    }
  }

  companion object {
    /**
     * Responsible for updating paddings of
     * [recyclerView] by using [toolbar]
     */
    fun updatePadding(
      paddingBottomArg: Int,
      toolbar: AdToolbar,
      recyclerView: RecyclerView
    ) {
      // 0 always maps to the dimen, so a caller cannot ask for zero padding.
      val paddingBottomLocal =
        if (paddingBottomArg == DEFAULT_BOTTOM_PADDING) {
          toolbar.resources.getDimensionPixelSize(R.dimen.items_list_bottom_padding_normal)
        } else {
          paddingBottomArg
        }
      // Example: a 48px dimen with a visible 56px toolbar gives 104. With the toolbar GONE it
      // gives 48.
      val paddingBottom = paddingBottomLocal + (if (toolbar.visibility == View.GONE) 0 else toolbar.height)
      // Skips setPadding when the padding is already correct, because this also runs from the
      // layout listener.
      if (recyclerView.paddingBottom != paddingBottom) {
        recyclerView.setPadding(
          recyclerView.paddingLeft,
          recyclerView.paddingTop,
          recyclerView.paddingRight,
          paddingBottom
        )
      }
    }

    /**
     * Value which results in using [R.dimen.items_list_bottom_padding_normal] as the default padding.
     */
    const val DEFAULT_BOTTOM_PADDING = 0
  }
}
