/*
 * Static helpers for showing and reading quantities. formatQuantity trims a double to at most two
 * decimals, formats it with formatNumber and appends a singular or plural label from unitLabel.
 * unitLabel tries the built-in unit resources first, then the enabled MeasureUnitEntity rows in
 * MeasureUnitSetup.measureUnits, then the raw text. parseEditableNumber and parseLocalizedNumber
 * turn typed text with either decimal mark, or with Arabic-Indic digits, into a double, and give 0
 * when nothing parses. buildIconSpannable puts tinted icons at %s placeholders, showSnackbar finds
 * a layout to host a Snackbar, and concat joins text pieces.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.MeasureUnitEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class QuantityFormatter {

    /**
     * Keys are lowercase codes. unitLabel lowercases its argument first, so "KG" and "kg" find the
     * same resource. The map is typed as Object, so readers cast it to Map.
     */
    public static final Object singularUnits = MapsKt.mapOf(new Pair(
            "pc", Integer.valueOf(R.string.unit_pc_singular)
    ), new Pair(
            "kg", Integer.valueOf(R.string.unit_kg_singular)
    ), new Pair(
            "g", Integer.valueOf(R.string.unit_g_singular)
    ), new Pair(
            "lb", Integer.valueOf(R.string.unit_lb_singular)
    ), new Pair(
            "oz", Integer.valueOf(R.string.unit_oz_singular)
    ), new Pair(
            "l", Integer.valueOf(R.string.unit_l_singular)
    ), new Pair(
            "ml", Integer.valueOf(R.string.unit_ml_singular)
    ), new Pair(
            "cup", Integer.valueOf(R.string.unit_cup_singular)
    ), new Pair(
            "tbsp", Integer.valueOf(R.string.unit_tbsp_singular)
    ), new Pair(
            "tsp", Integer.valueOf(R.string.unit_tsp_singular)
    ), new Pair(
            "bottle", Integer.valueOf(R.string.unit_bottle_singular)
    ), new Pair(
            "jar", Integer.valueOf(R.string.unit_jar_singular)
    ), new Pair(
            "pack", Integer.valueOf(R.string.unit_pack_singular)
    ));

    /**
     * Holds the same thirteen keys as singularUnits, so every built-in unit has both forms; adding
     * a unit means adding it to both maps.
     */
    public static final Object pluralUnits = MapsKt.mapOf(new Pair(
            "pc", Integer.valueOf(R.string.unit_pc_plural)
    ), new Pair(
            "kg", Integer.valueOf(R.string.unit_kg_plural)
    ), new Pair(
            "g", Integer.valueOf(R.string.unit_g_plural)
    ), new Pair(
            "lb", Integer.valueOf(R.string.unit_lb_plural)
    ), new Pair(
            "oz", Integer.valueOf(R.string.unit_oz_plural)
    ), new Pair(
            "l", Integer.valueOf(R.string.unit_l_plural)
    ), new Pair(
            "ml", Integer.valueOf(R.string.unit_ml_plural)
    ), new Pair(
            "cup", Integer.valueOf(R.string.unit_cup_plural)
    ), new Pair(
            "tbsp", Integer.valueOf(R.string.unit_tbsp_plural)
    ), new Pair(
            "tsp", Integer.valueOf(R.string.unit_tsp_plural)
    ), new Pair(
            "bottle", Integer.valueOf(R.string.unit_bottle_plural)
    ), new Pair(
            "jar", Integer.valueOf(R.string.unit_jar_plural)
    ), new Pair(
            "pack", Integer.valueOf(R.string.unit_pack_plural)
    ));

    /**
     * Appending a Spanned keeps its spans, so styled pieces stay styled in the result; no
     * arguments give an empty builder.
     */
    public static SpannableStringBuilder concat(CharSequence... sequences) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence sequence : sequences) {
            builder.append(sequence);
        }
        return builder;
    }

    /**
     * Uses the default locale's grouping and decimal mark with NumberFormat's default fraction
     * digits. When the language is Russian, every comma in the output becomes a dot, so 1.5 prints
     * as "1.5" rather than "1,5".
     */
    public static String formatNumber(double number) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        if (!Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ru")) {
            String format = numberFormat.format(number);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        String format0 = numberFormat.format(number);
        Intrinsics.checkNotNullExpressionValue(format0, "format(...)");
        return StringsKt.replace(format0, ',', '.', false);
    }

    /**
     * Groups digits by the default locale, e.g. 12345 becomes "12,345" under an English locale.
     */
    public static String formatInteger(int quantity) {
        NumberFormat numberFormat = NumberFormat.getIntegerInstance(
                Locale.getDefault()
        );
        String format = numberFormat.format(Integer.valueOf(quantity));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static String formatQuantity(Context context, double quantity, String measureUnit) {
        Intrinsics.checkNotNullParameter(measureUnit, "measureUnit");
        // Truncates toward zero at four decimals first, so 1.23456 becomes 1.2345 and -1.239
        // becomes -1.2390.
        BigDecimal round = BigDecimal.valueOf(quantity)
                .setScale(4, RoundingMode.DOWN);
        // Zero gets an explicit scale-0 value so it takes the integer branch. stripTrailingZeros
        // then drops trailing zeros, which for 100 gives 1E+2 with scale -2.
        BigDecimal bigDecimal = round.signum() == 0 ?
                new BigDecimal(BigInteger.ZERO, 0) : round.stripTrailingZeros();
        double docScale = (double) bigDecimal.scale();
        // Scale 0 or below prints a whole number (3.0 gives "3", 100 gives "100"). Scale 1 keeps
        // one decimal (2.5 gives "2.5"). Any larger scale is cut to two decimals (1.2345 gives
        // "1.23").
        String formatNumber = formatNumber(Boolean.valueOf(docScale <= 0.0d)
                ? round.setScale(0, RoundingMode.DOWN)
                .doubleValue()
                : bigDecimal.scale() == 1
                ? round.setScale(1, RoundingMode.DOWN)
                .doubleValue()
                : round.setScale(2, RoundingMode.DOWN)
                .doubleValue());
        // Plural is chosen from the unrounded value within 1e-9 of one. So 0 and 2.5 take the
        // plural label and 1.0 takes the singular, while 1.00001 prints as "1" yet takes the
        // plural.
        boolean usePlural = !(Math.abs(quantity - 1.0d) < 1.0E-9d);
        return formatNumber + " " + unitLabel(context, measureUnit, usePlural);
    }

    public static double parseLocalizedNumber(String valueString) {
        Intrinsics.checkNotNullParameter(valueString, "valueString");
        // Only surrounding whitespace is trimmed here; inner spaces are removed later by the
        // character filter.
        String string = StringsKt.trim((CharSequence) valueString).toString();
        for (int i = 0; i < string.length(); i++) {
            char cCharAt = string.charAt(i);
            // Any character from U+0660 to U+0669 sends the whole string to the Arabic-locale
            // parser. That path returns either its result or 0.0 and never reaches the mark
            // handling below.
            if ('\u0660' > cCharAt || cCharAt >= '\u066a') {
                continue;
            }
            // Arabic-Indic digits are parsed with the Arabic locale
            try {
                Number number = NumberFormat.getNumberInstance(new Locale("ar")).parse(string);
                if (number != null) {
                    return number.doubleValue();
                }
            } catch (Exception e) {
            }
            return 0.0d;
        }

        // Only the first occurrence of each mark is located, and these positions drive the choice
        // of decimal point and thousands separator.
        int indexOf$default = StringsKt.indexOf(string, '.', 0, false);
        int indexOf$default2 = StringsKt.indexOf(string, ',', 0, false);
        Character delimiter = null;
        Character separator = null;
        if (indexOf$default != -1 && indexOf$default2 != -1) {
            // With both marks present, the later one is the decimal point
            if (indexOf$default > indexOf$default2) {
                delimiter = '.';
                separator = ',';
            } else {
                // E.g. "1.234,56" has its dot at 1 and its comma at 5, so the comma is the decimal
                // point and the dot is dropped, giving 1234.56.
                delimiter = ',';
                separator = '.';
            }
        } else {
            Character c = indexOf$default != -1 ? Character.valueOf('.')
                    : indexOf$default2 != -1 ? Character.valueOf(',') : null;
            if (c != null) {
                // Digits are counted after the first occurrence only, so "1,234,567" sees
                // "234,567", six digits, and treats the comma as a separator, giving 1234567.
                String subSequence = string.substring(
                        (c == '.' ? indexOf$default : indexOf$default2) + 1
                );
                Intrinsics.checkNotNullExpressionValue(subSequence, "substring(...)");
                StringBuilder stringBuilder = new StringBuilder();
                int length = subSequence.length();

                for (int i2 = 0; i2 < length; i2++) {
                    char cCharAt = subSequence.charAt(i2);
                    if (Character.isDigit(cCharAt)) {
                        stringBuilder.append(cCharAt);
                    }
                }

                // One or two digits after a single mark make it a decimal point,
                // otherwise it separates thousands
                int length2 = stringBuilder.toString().length();
                // Examples: "1,5" has one digit after the comma and reads 1.5, "1,234" has three
                // and reads 1234, and "12." has none and reads 12.
                if (1 <= length2 && length2 < 3) {
                    delimiter = c;
                } else {
                    separator = c;
                }
            }
        }
        if (separator != null) {
            // All separators are deleted before the decimal mark is normalised, so the two
            // replacements never act on the same character.
            string = StringsKt.replace(string, String.valueOf(separator.charValue()), "", false);
        }
        if (delimiter != null) {
            string = StringsKt.replace(string, delimiter.charValue(), '.', false);
        }

        Pattern patternCompile = Pattern.compile("[^\\d.]");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        String value = patternCompile
                .matcher(string)
                .replaceAll("");
        Intrinsics.checkNotNullExpressionValue(value, "replaceAll(...)");
        Double doubleResult = StringsKt.toDoubleOrNull(value);
        return doubleResult != null ? doubleResult : 0.0d;
    }

    /**
     * Builds a SpannableString in which each "%s" placeholder shows a tinted drawable.
     *
     * @param context         The context used to load the drawables.
     * @param text            The text containing "%s" placeholders; "%s," is reduced to "%s".
     * @param icons           List of drawable resource IDs for the placeholders.
     * @param color           Color to apply to the drawables.
     * @param marginInDp      Size in dp for the span covering the whole text.
     * @return A SpannableString with the drawables and the span applied.
     * @throws IllegalArgumentException if the placeholder count differs from the icon count
     *                                  or a drawable cannot be loaded.
     */
    public static SpannableString buildIconSpannable(Context context, String text, List icons, Integer color, int marginInDp) {

        // Done before counting so the count and the spans see the same text; the comma after an
        // icon disappears.
        String text0 = text.replace("%s,", "%s");

        Regex placeholderRegex = new Regex("%s");
        if (text0.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text0.length());
        }
        Sequence matches = placeholderRegex.findAll(text0, 0);
        Iterator matchIterator = matches.iterator();
        int placeholders = 0;
        while (matchIterator.hasNext()) {
            matchIterator.next();
            if (++placeholders < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        // E.g. "Tap %s, then %s" with a single icon id throws here, before any drawable is loaded.
        if (placeholders != icons.size()) {
            throw new IllegalArgumentException(
                    "The number of placeholders must match the number of icons"
            );
        }

        SpannableString spannable = new SpannableString(text0);

        // Converts dp to pixels with truncation: at density 2.75, marginInDp 4 gives 11 px and the
        // fixed 6 dp icon gap gives 16 px.
        int margin = (int) (marginInDp * context.getResources().getDisplayMetrics().density);
        int drawableMargin = (int) (6 * context.getResources().getDisplayMetrics().density);

        int iconIndex = 0;
        // Each search resumes two characters past the match, so adjacent placeholders in "%s%s"
        // get spans at 0 to 2 and 2 to 4.
        for (int i = StringsKt.indexOf(spannable, "%s", 0, false);
             i != -1;
             i = StringsKt.indexOf(spannable, "%s", i + 2, false)
        ) {
            if (iconIndex >= icons.size()) {
                break;
            }

            int iconRes = ((Number) icons.get(iconIndex)).intValue();
            Drawable drawable = context.getDrawable(iconRes);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable not found for resource ID");
            }
            // The color is unboxed here, so a null color throws NullPointerException.
            drawable.setTint(color);

            // A Drawable starts with empty bounds, so it is sized to its intrinsic width and
            // height before going into the span.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            IconSpan span = new IconSpan(drawable, drawableMargin);
            // The span covers exactly the two placeholder characters, and the exclusive flags keep
            // text inserted at either edge outside it.
            spannable.setSpan(span, i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            iconIndex++;
        }

        LineSpacingSpan lineSpacingSpan = new LineSpacingSpan(margin);
        spannable.setSpan(lineSpacingSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public static double parseEditableNumber(Editable number0) {
        if (number0 != null) {
            // Null and whitespace-only input return 0.0 without parsing. Unparseable text yields
            // the same value, so callers cannot tell empty from zero.
            if (!StringsKt.isBlank(number0)) {
                String number = number0.toString();
                return parseLocalizedNumber(number);
            }
        }
        return 0.0d;
    }

    public static void showSnackbar(View view, String message) {
        // Walk up to the nearest CoordinatorLayout or content frame,
        // otherwise fall back to the outermost FrameLayout on the way
        ViewGroup parentLayout = null;
        // A view that is itself a CoordinatorLayout or the content frame is used directly. The
        // loop stops once getParent is null or not a View, as at the top of the hierarchy.
        do {
            if (view instanceof CoordinatorLayout) {
                parentLayout = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentLayout = (ViewGroup) view;
                    break;
                }
                parentLayout = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        } while (view != null);
        // Thrown when no CoordinatorLayout or FrameLayout lies on the path, e.g. for a detached
        // view that is neither.
        if (parentLayout == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public static String unitLabel(Context context, String unit, boolean plural) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Locale.ROOT keeps the lookup independent of the device locale, e.g. a Turkish locale
        // would lowercase "I" to a dotless i.
        String unitLower = unit.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(unitLower, "toLowerCase(...)");

        Integer resId;
        if (plural) {
            resId = (Integer) ((Map) pluralUnits).get(unitLower);
        } else {
            resId = (Integer) ((Map) singularUnits).get(unitLower);
        }

        if (resId != null) {
            String string = context.getString(resId.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        // A null MeasureUnitSetup.measureUnits is treated as an empty list.
        Iterable measureUnits = app.language.MeasureUnitSetup.measureUnits;
        Iterable enabledUnits;
        if (measureUnits != null) {
            ArrayList list = new ArrayList<>();
            for (Object measureUnit : measureUnits) {
                if (((MeasureUnitEntity) measureUnit).isEnabled()) {
                    list.add(measureUnit);
                }
            }
            enabledUnits = list;
        } else {
            enabledUnits = CollectionsKt.emptyList();
        }

        MeasureUnitEntity predefinedUnit = null;
        for (Object measureUnit : enabledUnits) {
            // Names are matched case-insensitively and only among enabled units; the first match
            // in list order wins.
            if (StringsKt.equals(((MeasureUnitEntity) measureUnit).getName(), unitLower, true)) {
                predefinedUnit = (MeasureUnitEntity) measureUnit;
                break;
            }
        }

        if (predefinedUnit != null) {
            return plural ? predefinedUnit.getPluralName() : predefinedUnit.getName();
        }

        // Falls back to the caller's text with its original case, e.g. "Box" stays "Box" when
        // neither map nor any enabled unit matches.
        return unit;
    }
}
