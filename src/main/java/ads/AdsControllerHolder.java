/*
 * Connects the SDK's initialization callback to one AdManager: when it completes, the static
 * adsEnabled flag is raised, then the toolbar's ad view is made visible and an ad is requested.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Loads the screen's ads once the Mobile Ads SDK has initialized. */
public final class AdsControllerHolder implements OnInitializationCompleteListener {
    public final AdManager adManager;

    public AdsControllerHolder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdManager.adsEnabled = true;
        AdManager.loadAds(adManager);
    }
}
