// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served): a plain empty
// view with the lifecycle calls the app makes. It never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
