package regional;

import android.content.Intent;
import android.content.SharedPreferences;
import actions.ResultAction;
import app.billing.EventLogger;
import app.language.Currency;
import app.language.CurrencyManager;
import app.language.LanguagePrefs;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;

/**
 * The choices of the regional settings sheet (BackgroundTask 3): apply the detected currency and
 * language, open the settings screen, or close. Each choice marks the sheet as shown
 * ("currency_detection_shown"), so it does not come back.
 */
public final class RegionalSettingsScheduler {
    /** Set while the sheet is up or has been shown in this process. */
    public static boolean dialogShown;

    public final MainActivity activity;
    public final Currency currency;
    public final String language;
    public final ResultAction action;

    public RegionalSettingsScheduler(MainActivity activity, Currency currency, String language, ResultAction action) {
        this.activity = activity;
        this.currency = currency;
        this.language = language;
        this.action = action;
    }

    public void markShown() {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("preferences", 0);
        prefs.edit().putBoolean("currency_detection_shown", true).apply();
    }

    /** Button "apply": saves the language and the currency, then restarts the screen with them. */
    public void apply() {
        markShown();
        LanguagePrefs.setSelectedLanguage(activity, language);
        CurrencyManager.restartActivity(activity, currency.code, language);
        action.invoke(Boolean.TRUE);
        EventLogger.logEvent("event_RegionalSettingsApply");
    }

    /** Button "settings": opens the settings screen to choose by hand. */
    public void openSettings() {
        markShown();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        action.invoke(Boolean.FALSE);
        EventLogger.logEvent("event_RegionalSettingsOpenSettings");
    }

    /** Button "close": keeps the current settings. */
    public void close() {
        markShown();
        action.invoke(Boolean.FALSE);
        EventLogger.logEvent("event_RegionalSettingsClose");
    }
}
