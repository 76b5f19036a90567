package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.SettingsTest.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rating: the main screen's prompts once the days RatingHelper counts have passed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RatingTest {

    /** Asked 21 days ago (20 between asks): "do you like it?" shows; Yes asks for a rating; Rate opens the store listing. */
    @Test
    public void promptAsksAfterTheDaysAndRateOpensStoreListing() throws Exception {
        prefs().edit().putBoolean("user_rate_asked", true)
                .putLong("last_asked_date", System.currentTimeMillis() - 21L * 24 * 3600 * 1000).commit();
        MainActivity main = (MainActivity) Launcher.launch();
        View ask = main.binding.rateAppAskOpinion.getRoot();
        View rate = main.binding.rateAppSuggestRate.getRoot();
        assertEquals(View.VISIBLE, ask.getVisibility());
        assertEquals(View.GONE, rate.getVisibility());

        main.binding.rateAppAskOpinion.buttonYes.performClick();
        Launcher.settle();
        assertTrue(prefs().getBoolean("user_opinion_liked", false));
        assertEquals(View.GONE, ask.getVisibility());
        assertEquals(View.VISIBLE, rate.getVisibility());

        // No Play Store here: the in-app review fails and the store listing opens instead.
        main.binding.rateAppSuggestRate.buttonRate.performClick();
        Launcher.settle();
        assertEquals(View.GONE, rate.getVisibility());
        assertTrue(prefs().getBoolean("user_rated", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }
}
