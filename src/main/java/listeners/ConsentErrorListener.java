/*
 * Failure side of a UMP consent information update: it logs the FormError's message as a warning
 * under the "Consent" tag, then runs the onError callback given at construction.
 */
package listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function0;

/** Failure side of the consent update (BackgroundTask 2): logs the error and runs onError. */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Function0 onError;

    public ConsentErrorListener(int kind, Function0 onError) {
        this.kind = kind;
        this.onError = onError;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", "Consent information update failed: " + error.getMessage());
        // Runs on every failure, always after the log line.
        onError.invoke();
    }
}
