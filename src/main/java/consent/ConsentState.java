package consent;

import com.google.android.ump.ConsentInformation;

/** The app's consent information once BackgroundTask 2 has asked for an update. */
public final class ConsentState {
    public static ConsentInformation consentInformation;
    /** Set once a consent information update has been requested. */
    public static boolean infoRequested;

    private ConsentState() {
    }
}
