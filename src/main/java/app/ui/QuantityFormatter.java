package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.MeasureUnitEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers for showing quantities with unit names, reading numbers typed in various locale
 * styles, building icon text and showing a snackbar.
 */
public abstract class QuantityFormatter {

    /**
     * Keys are lowercase unit codes because unitLabel lowercases its input before the lookup. A
     * code added here needs a matching entry in pluralUnits, or that form falls through to the
     * user-defined units.
     */
    public static final Object singularUnits = kg.MapsKt.d(new kotlin.util.Pair(
            "pc", Integer.valueOf(R.string.unit_pc_singular)
    ), new kotlin.util.Pair(
            "kg", Integer.valueOf(R.string.unit_kg_singular)
    ), new kotlin.util.Pair(
            "g", Integer.valueOf(R.string.unit_g_singular)
    ), new kotlin.util.Pair(
            "lb", Integer.valueOf(R.string.unit_lb_singular)
    ), new kotlin.util.Pair(
            "oz", Integer.valueOf(R.string.unit_oz_singular)
    ), new kotlin.util.Pair(
            "l", Integer.valueOf(R.string.unit_l_singular)
    ), new kotlin.util.Pair(
            "ml", Integer.valueOf(R.string.unit_ml_singular)
    ), new kotlin.util.Pair(
            "cup", Integer.valueOf(R.string.unit_cup_singular)
    ), new kotlin.util.Pair(
            "tbsp", Integer.valueOf(R.string.unit_tbsp_singular)
    ), new kotlin.util.Pair(
            "tsp", Integer.valueOf(R.string.unit_tsp_singular)
    ), new kotlin.util.Pair(
            "bottle", Integer.valueOf(R.string.unit_bottle_singular)
    ), new kotlin.util.Pair(
            "jar", Integer.valueOf(R.string.unit_jar_singular)
    ), new kotlin.util.Pair(
            "pack", Integer.valueOf(R.string.unit_pack_singular)
    ));

    public static final Object pluralUnits = kg.MapsKt.d(new kotlin.util.Pair(
            "pc", Integer.valueOf(R.string.unit_pc_plural)
    ), new kotlin.util.Pair(
            "kg", Integer.valueOf(R.string.unit_kg_plural)
    ), new kotlin.util.Pair(
            "g", Integer.valueOf(R.string.unit_g_plural)
    ), new kotlin.util.Pair(
            "lb", Integer.valueOf(R.string.unit_lb_plural)
    ), new kotlin.util.Pair(
            "oz", Integer.valueOf(R.string.unit_oz_plural)
    ), new kotlin.util.Pair(
            "l", Integer.valueOf(R.string.unit_l_plural)
    ), new kotlin.util.Pair(
            "ml", Integer.valueOf(R.string.unit_ml_plural)
    ), new kotlin.util.Pair(
            "cup", Integer.valueOf(R.string.unit_cup_plural)
    ), new kotlin.util.Pair(
            "tbsp", Integer.valueOf(R.string.unit_tbsp_plural)
    ), new kotlin.util.Pair(
            "tsp", Integer.valueOf(R.string.unit_tsp_plural)
    ), new kotlin.util.Pair(
            "bottle", Integer.valueOf(R.string.unit_bottle_plural)
    ), new kotlin.util.Pair(
            "jar", Integer.valueOf(R.string.unit_jar_plural)
    ), new kotlin.util.Pair(
            "pack", Integer.valueOf(R.string.unit_pack_plural)
    ));

    /**
     * Appends in argument order; an empty argument list yields an empty builder.
     */
    public static SpannableStringBuilder concat(CharSequence... sequences) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence sequence : sequences) {
            builder.append(sequence);
        }
        return builder;
    }

    /**
     * Uses the default locale's digits and grouping. Only the Russian language takes the second
     * path, which post-processes the formatted text; every other language returns it as formatted.
     */
    public static String formatNumber(double number) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        if (!yg.Intrinsics.a(Locale.getDefault().getLanguage(), "ru")) {
            String format = numberFormat.format(number);
            yg.Intrinsics.d(format, "format(...)");
            return format;
        }
        String format0 = numberFormat.format(number);
        yg.Intrinsics.d(format0, "format(...)");
        return gh.o_2.m(format0, ',', '.');
    }

    /**
     * Formats with the default locale, so grouping marks may appear, as in 1,234 in English.
     */
    public static String formatInteger(int quantity) {
        NumberFormat numberFormat = NumberFormat.getIntegerInstance(
                Locale.getDefault()
        );
        String format = numberFormat.format(Integer.valueOf(quantity));
        yg.Intrinsics.d(format, "format(...)");
        return format;
    }

    /**
     * Truncates to four decimals, never rounding up, then shows at most two. Examples: 3.0 gives
     * "3", 2.5 gives "2.5", 1.2345 gives "1.23" and 0.99999 gives "0.99". Negative values truncate
     * toward zero.
     */
    public static String formatQuantity(Context context, double quantity, String measureUnit) {
        yg.Intrinsics.e(measureUnit, "measureUnit");
        BigDecimal round = BigDecimal.valueOf(quantity)
                .setScale(4, RoundingMode.DOWN);
        // Zero is given scale 0 directly so it shows without decimals.
        BigDecimal bigDecimal = round.signum() == 0 ?
                new BigDecimal(BigInteger.ZERO, 0) : round.stripTrailingZeros();
        // The scale left after dropping trailing zeros picks the digits shown. Zero or less means
        // a whole number (100 strips to 1E+2, scale -2), 1 means one decimal, and anything else
        // means two.
        double docScale = (double) bigDecimal.scale();
        String formatNumber = formatNumber(Boolean.valueOf(docScale <= 0.0d)
                ? round.setScale(0, RoundingMode.DOWN)
                .doubleValue()
                : bigDecimal.scale() == 1
                ? round.setScale(1, RoundingMode.DOWN)
                .doubleValue()
                : round.setScale(2, RoundingMode.DOWN)
                .doubleValue());
        // This uses the raw quantity, not the shown text. Only values within 1e-9 of 1 take the
        // singular label, so 0 and 2 are both plural.
        boolean usePlural = !(Math.abs(quantity - 1.0d) < 1.0E-9d);
        return String.format(sb.a_2.x(
                formatNumber,
                " ",
                unitLabel(context, measureUnit, usePlural)
        ));
    }

    /**
     * Reads a number the user typed with either '.' or ',' as decimal mark. Returns 0.0 for
     * anything that cannot be parsed.
     */
    public static double parseLocalizedNumber(String valueString) {
        yg.Intrinsics.e(valueString, "valueString");
        String string = gh.h_2.K(valueString).toString();
        for (int i = 0; i < string.length(); i++) {
            char cCharAt = string.charAt(i);
            // Only characters U+0660 to U+0669 count, and one such digit anywhere decides the
            // whole string.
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
            // A failed or null Arabic parse gives 0.0; the generic path below is not tried.
            return 0.0d;
        }

        // Only the first occurrence of each mark is located; -1 means the mark is absent.
        int indexOf$default = gh.h_2.B(string, '.', 0, 6);
        int indexOf$default2 = gh.h_2.B(string, ',', 0, 6);
        Character delimiter = null;
        Character separator = null;
        // Example: "1.234,5" has '.' before ',', so ',' is the decimal mark and the result is
        // 1234.5.
        if (indexOf$default != -1 && indexOf$default2 != -1) {
            // With both marks present, the later one is the decimal point
            if (indexOf$default > indexOf$default2) {
                delimiter = '.';
                separator = ',';
            } else {
                delimiter = ',';
                separator = '.';
            }
        } else {
            Character c = indexOf$default != -1 ? Character.valueOf('.')
                    : indexOf$default2 != -1 ? Character.valueOf(',') : null;
            if (c != null) {
                String subSequence = string.substring(
                        (c == '.' ? indexOf$default : indexOf$default2) + 1
                );
                yg.Intrinsics.d(subSequence, "substring(...)");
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
                // Examples: "1,5" gives 1.5 and "1,500" gives 1500. "1.234.567" counts six digits
                // and gives 1234567. "5." has no digits after the mark, so the dot is dropped.
                if (1 <= length2 && length2 < 3) {
                    delimiter = c;
                } else {
                    separator = c;
                }
            }
        }
        // The grouping mark is removed first so that only the decimal mark is left to become '.'.
        if (separator != null) {
            string = gh.o_2.n(string, String.valueOf(separator.charValue()), "");
        }
        if (delimiter != null) {
            string = gh.o_2.m(string, delimiter.charValue(), '.');
        }

        // Strips every remaining character except digits and '.', including a minus sign, spaces
        // and currency text.
        Pattern patternCompile = Pattern.compile("[^\\d.]");
        yg.Intrinsics.d(patternCompile, "compile(...)");
        String value = patternCompile
                .matcher(string)
                .replaceAll("");
        yg.Intrinsics.d(value, "replaceAll(...)");
        Double doubleResult = gh.n_2.h(value);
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

        String text0 = text.replace("%s,", "%s");

        app.text.search.Regex placeholderRegex = new app.text.search.Regex("%s");
        if (text0.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text0.length());
        }
        gh.e_2 firstMatch = new gh.e_2(placeholderRegex, 0, text0);
        gh.f_2 nextMatch = gh.f_2.I;
        fh.i_2 matches = new fh.i_2(firstMatch, nextMatch);
        fh.h_2 matchIterator = new fh.h_2(matches);
        int placeholders = 0;
        while (matchIterator.hasNext()) {
            matchIterator.next();
            if (++placeholders < 0) {
                kg.n_2.k();
                throw null;
            }
        }
        if (placeholders != icons.size()) {
            throw new IllegalArgumentException(
                    "The number of placeholders must match the number of icons"
            );
        }

        SpannableString spannable = new SpannableString(text0);

        // Pixel sizes truncate: 4 dp at density 2.75 is 11 px. The 6 dp icon margin is fixed.
        int margin = (int) (marginInDp * context.getResources().getDisplayMetrics().density);
        int drawableMargin = (int) (6 * context.getResources().getDisplayMetrics().density);

        int iconIndex = 0;
        // Each search resumes just past the previous placeholder, so adjacent "%s%s" gets two
        // icons.
        for (int i = gh.h_2.x(spannable, "%s", 0, 6);
             i != -1;
             i = gh.h_2.x(spannable, "%s", i + 2, 4)
        ) {
            if (iconIndex >= icons.size()) {
                break;
            }

            int iconRes = ((Number) icons.get(iconIndex)).intValue();
            Drawable drawable = context.getDrawable(iconRes);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable not found for resource ID");
            }
            // color is unboxed here, so a null color throws.
            drawable.setTint(color);

            // The drawable needs bounds to draw. Its intrinsic size is used, so no scaling happens
            // here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            IconSpan span = new IconSpan(drawable, drawableMargin);
            // The icon span covers exactly the two placeholder characters, which stay in the text.
            spannable.setSpan(span, i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            iconIndex++;
        }

        LineSpacingSpan lineSpacingSpan = new LineSpacingSpan(margin);
        spannable.setSpan(lineSpacingSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Null input returns 0.0 without parsing.
     */
    public static double parseEditableNumber(Editable number0) {
        if (number0 != null) {
            if (!gh.h_2.z(number0)) {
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
        // view must be non-null; a null view fails on the first getParent call.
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
        // Reached only when the path holds neither a CoordinatorLayout nor a FrameLayout.
        if (parentLayout == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentLayout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // A missing entry reads as -1. If either style is missing, the older design layout is
        // inflated instead of the material one.
        TypedArray a = context.obtainStyledAttributes(ib.j.B);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        a.recycle();
        SnackbarContentLayout snackbarView =
                (SnackbarContentLayout) inflater.inflate(
                        (snackbarButtonStyleResId == -1 || snackbarTextViewStyleResId == -1)
                                ? R.layout.design_layout_snackbar_include
                                : R.layout.mtrl_layout_snackbar_include,
                        parentLayout,
                        false);
        ib.j snackbar = new ib.j(
                context,
                parentLayout,
                snackbarView,
                snackbarView
        );
        ((SnackbarContentLayout) snackbar.i.getChildAt(0))
                .getMessageView().setText(message);
        snackbar.k = -1;
        q6.g_2 manager = q6.g_2.z();
        int duration = snackbar.g();
        ib.e_2 managerCallback = snackbar.t;
        // The current and queued entries are read and replaced together under this lock.
        synchronized (manager.b) {
            // When this callback already owns the current entry, only its duration is refreshed
            // and its pending messages removed.
            if (manager.C(managerCallback)) {
                ib.k_2 r = (ib.k_2) manager.d;
                r.b = duration;
                ((Handler) manager.c).removeCallbacksAndMessages(r);
                manager.O((ib.k_2) manager.d);
            } else {
                ib.k_2 r = (ib.k_2) manager.e;
                if (r == null || r.a.get() != managerCallback) {
                    manager.e = new ib.k_2(duration, managerCallback);
                } else {
                    ib.k_2 r1 = (ib.k_2) manager.e;
                    r1.b = duration;
                }
                ib.k_2 r2 = (ib.k_2) manager.d;
                if (r2 == null || !manager.j(r2, 4)) {
                    manager.d = null;
                    manager.Q();
                }
            }
        }
    }

    /**
     * Lookup order is the built-in resource for the lowercased code, then the first enabled user
     * unit whose name matches, then the input unchanged.
     */
    public static String unitLabel(Context context, String unit, boolean plural) {
        yg.Intrinsics.e(unit, "unit");
        String unitLower = unit.toLowerCase(Locale.ROOT);
        yg.Intrinsics.d(unitLower, "toLowerCase(...)");

        Integer resId;
        if (plural) {
            resId = (Integer) ((Map) pluralUnits).get(unitLower);
        } else {
            resId = (Integer) ((Map) singularUnits).get(unitLower);
        }

        if (resId != null) {
            String string = context.getString(resId.intValue());
            yg.Intrinsics.d(string, "getString(...)");
            return string;
        }

        // Disabled units are skipped. A null setup list leaves only the fallback iterable to
        // search.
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
            enabledUnits = kg.t_2.a;
        }

        MeasureUnitEntity predefinedUnit = null;
        for (Object measureUnit : enabledUnits) {
            if (gh.o_2.k(((MeasureUnitEntity) measureUnit).getName(), unitLower)) {
                predefinedUnit = (MeasureUnitEntity) measureUnit;
                break;
            }
        }

        if (predefinedUnit != null) {
            // For a user unit the singular form is its name itself.
            return plural ? predefinedUnit.getPluralName() : predefinedUnit.getName();
        }

        return unit;
    }
}
