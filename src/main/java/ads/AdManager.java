package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.billing.BackgroundJob;
import app.toolbar.callbacks.AdToolbar;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Ads of one screen's bottom toolbar, following the host fragment's resume, pause and destroy.
 * Whether ads show is decided by BackgroundJob 3 (loadAdsAsync).
 */
public final class AdManager {
    /** Set once the Mobile Ads SDK has finished initializing. */
    public static boolean adsEnabled;

    public final CoroutineScope scope;
    public final AdToolbar toolbar;

    public AdManager(CoroutineScope scope, AdToolbar toolbar) {
        this.scope = scope;
        this.toolbar = toolbar;
    }

    /** Decides again whether ads show, in the host's scope. */
    public void loadAdsAsync() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BackgroundJob(this, null, 3));
    }

    public void resumeAds() {
        AdView adView = toolbar.getAdView();
        if (adView != null) {
            adView.resume();
        }
        loadAdsAsync();
    }

    public void pauseAds() {
        AdView adView = toolbar.getAdView();
        if (adView != null) {
            adView.pause();
        }
    }

    public void resetAds() {
        AdView adView = toolbar.getAdView();
        if (adView != null) {
            adView.destroy();
        }
    }

    public void hideAds() {
        toolbar.hideAds();
    }

    /** Shows the toolbar's ad view and requests an ad for it. */
    public static void loadAds(AdManager manager) {
        AdView adView = manager.toolbar.getAdView();
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** True when the Play Store installed this app. */
    public static boolean isInstalledFromPlayStore(AdManager manager) {
        Context context = manager.toolbar.getContext();
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return "com.android.vending".equals(installer);
    }
}
