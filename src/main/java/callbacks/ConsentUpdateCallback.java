package callbacks;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * Success side of the consent update (BackgroundTask 2): shows the consent form when one is
 * required, then runs onReady, or onError when the form failed.
 */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final Function0 onReady;
    public final Function0 onError;
    public final int kind;

    public ConsentUpdateCallback(Activity activity, Function0 onReady, Function0 onError, int kind) {
        this.activity = activity;
        this.onReady = onReady;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError == null) {
                onReady.invoke();
            } else {
                onError.invoke();
            }
        });
    }
}
