package app.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.misarel.shoppinglist.R;

import app.ui.TitledFragment;

/**
 * The "more settings" sub-screen of the settings list (PreferenceClickListener action 1). It holds
 * the font size entry, which opens FontSizeFragment the same way the root list opens its
 * sub-screens.
 */
public final class SubSettingsFragment extends PreferenceFragmentCompat implements TitledFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        Preference fontSize = new Preference(context);
        fontSize.setTitle(R.string.font_size);
        fontSize.setIconSpaceReserved(false);
        fontSize.setOnPreferenceClickListener(preference -> {
            getParentFragmentManager().beginTransaction()
                    .replace(getId(), new FontSizeFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        });
        screen.addPreference(fontSize);
        setPreferenceScreen(screen);
    }

    @Override
    public int getTitleRes() {
        return R.string.settings_more;
    }
}
