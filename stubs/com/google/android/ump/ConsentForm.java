// Stand-in for the UMP ConsentForm callbacks (user-messaging-platform, not served).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
