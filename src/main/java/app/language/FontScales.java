/*
 * Offers eleven font sizes from 50 to 150 percent, turns the saved choice into a configuration
 * font scale, and builds a context whose resources use it.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class FontScales {
    public static final float[] fontScalePercents = {50.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 140.0f, 150.0f};
    public static final float[] fontScaleValues;

    static {
        // Each percentage becomes a scale factor with a 1.075 base multiplier
        ArrayList list = new ArrayList(11);
        for (int i = 0; i < 11; i++) {
            float percent = fontScalePercents[i];
            // For example, 100 percent gives 1.075 and 50 percent gives 0.5375.
            list.add(Float.valueOf((percent * 1.075f) / 100.0f));
        }
        float[] values = new float[list.size()];
        int size = list.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            values[index] = ((Number) list.get(i)).floatValue();
            index++;
        }
        fontScaleValues = values;
    }

    public static int getFontScaleIndex(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Index 5 is the 100 percent entry, so the default scale is 1.075; scaledContext uses the
        // index directly, so a stored value must stay within 0 to 10.
        return sharedPreferences.getInt("font_scale_index", 5);
    }

    /** The context with the font scale chosen under Font size; each of the app's screens takes it as its own. */
    public static Context scaledContext(Context context) {
        // Copies the current configuration so that only fontScale differs from it.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = fontScaleValues[getFontScaleIndex(context)];
        return context.createConfigurationContext(config);
    }
}
