/*
 * Handles clicks on settings entries for a SettingsFragment, with action choosing the result:
 * actions 0 to 4 open a sub-screen, 5 shows the premium dialog, and any other value asks the user
 * to rate the app. Every branch returns true, which marks the click as handled.
 */
package app.fragments;

import androidx.preference.Preference;

import com.misarel.shoppinglist.R;

import app.billing.EventLogger;
import app.billing.NegativeClickListener;
import app.billing.PositiveClickListener;
import app.billing.PremiumBilling;
import app.billing.RatingHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final int action;
    public final SettingsFragment owner;

    public PreferenceClickListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        final SettingsFragment act = owner;
        switch (action) {
            case 0: {
                act.showSubScreen(new DictionaryFragment());
                return true;
            }
            case 1: {
                act.showSubScreen(new SubSettingsFragment());
                return true;
            }
            case 2: {
                act.showSubScreen(new CurrencyFragment());
                return true;
            }
            case 3: {
                act.showSubScreen(new LanguageFragment());
                return true;
            }
            case 4: {
                act.showSubScreen(new MeasureUnitsFragment());
                return true;
            }
            case 5: {
                androidx.fragment.app.FragmentActivity activity = act.requireActivity();
                PremiumBilling billing = PremiumBilling.INSTANCE;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                PremiumBilling.showPremiumDialog(activity, fragmentManager);
                return true;
            }
            default: {
                Long lastAskTime = RatingHelper.cachedInstallTime;
                androidx.fragment.app.FragmentActivity activity = act.requireActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.rate_app_question);
                builder.setMessage(R.string.rate_app_rate);
                // The host activity is cast to AppCompatActivity, so any other kind of host throws
                // ClassCastException here.
                builder.setPositiveButton(R.string.rate_app_yes, new PositiveClickListener((androidx.appcompat.app.AppCompatActivity) activity, 0));
                builder.setNegativeButton(R.string.rate_app_no, new NegativeClickListener(0));
                builder.show();
                // The event is logged and the ask is recorded as soon as the dialog opens,
                // whatever the user answers.
                EventLogger.logEvent("event_AskReviewDialog");
                RatingHelper.markRateAsked(activity);
                return true;
            }
        }
    }
}
