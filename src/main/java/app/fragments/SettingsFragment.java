package app.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;

/**
 * The settings screen's root list, shown by SettingsActivity. Each entry hands its click to
 * PreferenceClickListener with the action number that opens its sub-screen: 0 dictionary, 1 more
 * settings, 2 currency, 3 language, 4 units of measure, 5 premium, 6 rating.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        addEntry(screen, context, R.string.dictionary, 0);
        addEntry(screen, context, R.string.settings_more, 1);
        addEntry(screen, context, R.string.currency, 2);
        addEntry(screen, context, R.string.language, 3);
        addEntry(screen, context, R.string.measure_units, 4);
        addEntry(screen, context, R.string.premium_version_title, 5);
        addEntry(screen, context, R.string.rate_app_question, 6);
        setPreferenceScreen(screen);
    }

    private void addEntry(PreferenceScreen screen, Context context, int titleRes, int action) {
        Preference preference = new Preference(context);
        preference.setTitle(titleRes);
        preference.setIconSpaceReserved(false);
        preference.setOnPreferenceClickListener(new PreferenceClickListener(this, action));
        screen.addPreference(preference);
    }

    /**
     * Shows a sub-screen in place of this list; it goes on the back stack, so back (or
     * SettingsActivity.refresh) returns here. The activity keeps it as its current fragment.
     */
    public final void showSubScreen(Fragment fragment) {
        ((SettingsActivity) requireActivity()).setFragment(fragment);
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }
}
