package app.fragments;

import androidx.preference.Preference;

import com.misarel.shoppinglist.R;

import app.billing.EventLogger;
import app.billing.NegativeClickListener;
import app.billing.PositiveClickListener;
import app.billing.PremiumBilling;
import app.billing.RatingHelper;
import app.ui.ConfirmDialogBuilder;

import p4.FragmentManager;

import yg.Intrinsics;

/**
 * One listener class serves several settings entries, and action selects what a click opens.
 */
public final class PreferenceClickListener implements y4.k_2 {

    public final int action;
    public final MainActivity2 owner;

    public PreferenceClickListener(MainActivity2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void f(Preference preference) {
        final MainActivity2 act = owner;
        // Actions 0 to 4 each open a new instance of a settings screen, and 5 shows the premium
        // dialog. Any other value asks for an app rating.
        switch (action) {
            case 0: {
                act.b0(new DictionaryFragment());
                return;
            }
            case 1: {
                act.b0(new SubSettingsFragment());
                return;
            }
            case 2: {
                act.b0(new CurrencyFragment());
                return;
            }
            case 3: {
                act.b0(new LanguageFragment());
                return;
            }
            case 4: {
                act.b0(new MeasureUnitsFragment());
                return;
            }
            case 5: {
                i.m_2 activity = act.T();
                PremiumBilling billing = PremiumBilling.INSTANCE;
                FragmentManager fragmentManager = activity.r();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                PremiumBilling.showPremiumDialog(activity, fragmentManager);
                return;
            }
            default: {
                Long lastAskTime = RatingHelper.lastAskTime;
                i.m_2 activity = act.T();
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
                builder.A(R.string.rate_app_question);
                builder.w(R.string.rate_app_rate);
                builder.y(R.string.rate_app_yes, new PositiveClickListener(activity, 0));
                builder.x(R.string.rate_app_no, new NegativeClickListener(0));
                builder.B();
                // The event is logged as soon as the dialog is shown, before the user answers.
                EventLogger.logEvent("event_AskReviewDialog");
                RatingHelper.checkForRate(activity);
                return;
            }
        }
    }
}
