// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
