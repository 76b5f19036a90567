/*
 * Works out and stores the app's language code. A fixed map pairs language-name string resource
 * ids with app language codes. getSelectedLanguage returns the code saved under
 * "selected_language" in the "preferences" store. When no code is saved, it maps the device locale
 * through getDeviceLanguageCode and getLanguageId back into that map, with "en" as the default.
 * setSelectedLanguage writes the key that getSelectedLanguage reads, and both use the application
 * context, so they share one preference file.
 */
package app.language;

import android.content.Context;

import com.misarel.shoppinglist.R;


import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LanguagePrefs {

    // Language name resource id -> app language code
    public static final Object languageCodes = MapsKt.mapOf(
        new Pair<>(Integer.valueOf(R.string.language_afrikaans), "af"),
        new Pair<>(Integer.valueOf(R.string.language_azerbaijani), "az"),
        new Pair<>(Integer.valueOf(R.string.language_catalan), "ca"),
        new Pair<>(Integer.valueOf(R.string.language_czech), "cs"),
        new Pair<>(Integer.valueOf(R.string.language_danish), "da"),
        new Pair<>(Integer.valueOf(R.string.language_german), "de"),
        new Pair<>(Integer.valueOf(R.string.language_estonian), "et"),
        new Pair<>(Integer.valueOf(R.string.language_english), "en"),
        new Pair<>(Integer.valueOf(R.string.language_spanish), "es"),
        new Pair<>(Integer.valueOf(R.string.language_filipino), "fil"),
        new Pair<>(Integer.valueOf(R.string.language_french), "fr"),
        new Pair<>(Integer.valueOf(R.string.language_croatian), "hr"),
        new Pair<>(Integer.valueOf(R.string.language_zulu), "zu"),
        new Pair<>(Integer.valueOf(R.string.language_icelandic), "is"),
        new Pair<>(Integer.valueOf(R.string.language_indonesian), "in"),
        new Pair<>(Integer.valueOf(R.string.language_italian), "it"),
        new Pair<>(Integer.valueOf(R.string.language_swahili), "sw"),
        new Pair<>(Integer.valueOf(R.string.language_latvian), "lv"),
        new Pair<>(Integer.valueOf(R.string.language_lithuanian), "lt"),
        new Pair<>(Integer.valueOf(R.string.language_hungarian), "hu"),
        new Pair<>(Integer.valueOf(R.string.language_malay), "ms"),
        new Pair<>(Integer.valueOf(R.string.language_dutch), "nl"),
        new Pair<>(Integer.valueOf(R.string.language_norwegian), "nb"),
        new Pair<>(Integer.valueOf(R.string.language_uzbek), "uz"),
        new Pair<>(Integer.valueOf(R.string.language_polish), "pl"),
        new Pair<>(Integer.valueOf(R.string.language_portuguese_br), "pt"),
        new Pair<>(Integer.valueOf(R.string.language_romanian), "ro"),
        new Pair<>(Integer.valueOf(R.string.language_albanian), "sq"),
        new Pair<>(Integer.valueOf(R.string.language_slovak), "sk"),
        new Pair<>(Integer.valueOf(R.string.language_slovenian), "sl"),
        new Pair<>(Integer.valueOf(R.string.language_finnish), "fi"),
        new Pair<>(Integer.valueOf(R.string.language_swedish), "sv"),
        new Pair<>(Integer.valueOf(R.string.language_vietnamese), "vi"),
        new Pair<>(Integer.valueOf(R.string.language_turkish), "tr"),
        new Pair<>(Integer.valueOf(R.string.language_greek), "el"),
        new Pair<>(Integer.valueOf(R.string.language_belarusian), "be"),
        new Pair<>(Integer.valueOf(R.string.language_bulgarian), "bg"),
        new Pair<>(Integer.valueOf(R.string.language_kazakh), "kk"),
        new Pair<>(Integer.valueOf(R.string.language_kyrgyz), "ky"),
        new Pair<>(Integer.valueOf(R.string.language_macedonian), "mk"),
        new Pair<>(Integer.valueOf(R.string.language_mongolian), "mn"),
        new Pair<>(Integer.valueOf(R.string.language_russian), "ru"),
        new Pair<>(Integer.valueOf(R.string.language_serbian), "sr"),
        new Pair<>(Integer.valueOf(R.string.language_ukrainian), "uk"),
        new Pair<>(Integer.valueOf(R.string.language_georgian), "ka"),
        new Pair<>(Integer.valueOf(R.string.language_armenian), "hy"),
        new Pair<>(Integer.valueOf(R.string.language_hebrew), "iw"),
        new Pair<>(Integer.valueOf(R.string.language_arabic), "ar"),
        new Pair<>(Integer.valueOf(R.string.language_persian), "fa"),
        new Pair<>(Integer.valueOf(R.string.language_urdu), "ur"),
        new Pair<>(Integer.valueOf(R.string.language_nepali), "ne"),
        new Pair<>(Integer.valueOf(R.string.language_marathi), "mr"),
        new Pair<>(Integer.valueOf(R.string.language_hindi), "hi"),
        new Pair<>(Integer.valueOf(R.string.language_bengali), "bn"),
        new Pair<>(Integer.valueOf(R.string.language_punjabi), "pa"),
        new Pair<>(Integer.valueOf(R.string.language_gujarati), "gu"),
        new Pair<>(Integer.valueOf(R.string.language_tamil), "ta"),
        new Pair<>(Integer.valueOf(R.string.language_telugu), "te"),
        new Pair<>(Integer.valueOf(R.string.language_thai), "th"),
        new Pair<>(Integer.valueOf(R.string.language_lao), "lo"),
        new Pair<>(Integer.valueOf(R.string.language_burmese), "my"),
        new Pair<>(Integer.valueOf(R.string.language_khmer), "km"),
        new Pair<>(Integer.valueOf(R.string.language_amharic), "am"),
        new Pair<>(Integer.valueOf(R.string.language_korean), "ko"),
        new Pair<>(Integer.valueOf(R.string.language_japanese), "ja"),
        new Pair<>(Integer.valueOf(R.string.language_chinese_simplified), "zh-rCN"),
        new Pair<>(Integer.valueOf(R.string.language_chinese_traditional), "zh-rTW")
    );

    /**
     * A saved code wins and is returned as stored, without checking it against languageCodes.
     * Otherwise the device code becomes a resource id and is turned back into a code. Example:
     * locale "pt-BR" gives "pt", then the language_portuguese_br id, then "pt". An unknown code
     * such as "xx" gives the English id, so the result is "en".
     */
    public static String getSelectedLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, and the null default means the user has never chosen a
        // language.
        String string = context.getApplicationContext().getSharedPreferences("preferences", 0).getString("selected_language", null);
        if (string != null) {
            return string;
        }
        int languageId = getLanguageId(getDeviceLanguageCode());
        String str = (String) ((Map) languageCodes).get(Integer.valueOf(languageId));
        return str == null ? "en" : str;
    }

    /**
     * Reverse lookup that scans the entries for the first value equal to code and returns its key.
     * The values are distinct, so at most one entry matches. Example: "de" gives
     * R.string.language_german. An unmatched code, including null, which no value equals, falls
     * back to the id of the "en" entry.
     */
    public static int getLanguageId(String code) {
        Object match;
        Object key;
        Iterator iterator = ((Iterable) ((Map) languageCodes).entrySet()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (Intrinsics.areEqual(((Map.Entry) match).getValue(), code)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        if (entry != null) {
            key = entry.getKey();
        } else {
            // Unknown code: fall back to the English entry
            Iterator fallbackIterator = ((Iterable) ((Map) languageCodes).entrySet()).iterator();
            while (true) {
                if (!fallbackIterator.hasNext()) {
                    // This point is reached only if the map has no "en" value.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object next = fallbackIterator.next();
                if (Intrinsics.areEqual(((Map.Entry) next).getValue(), "en")) {
                    key = next;
                    break;
                }
            }
            // In this branch key holds the whole entry, so the resource id is taken out of it
            // here.
            key = ((Map.Entry) key).getKey();
        }
        // Every key is an Integer resource id, so the cast to Number holds.
        return ((Number) key).intValue();
    }

    /**
     * Turns Locale.getDefault() into one of the codes used by languageCodes. Prefix tests run on
     * the lower-cased BCP 47 tag, and equality tests run on the lower-cased language. The checks
     * accept both the old and new forms of several codes, because the tag and the language field
     * can use different forms.
     */
    public static String getDeviceLanguageCode() {
        Locale locale = Locale.getDefault();
        String languageTag = locale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
        Locale rootLocale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(rootLocale, "ROOT");
        // Lower-casing with Locale.ROOT keeps the result independent of the current locale's case
        // rules, such as the Turkish dotted and dotless i.
        String normalizedTag = languageTag.toLowerCase(rootLocale);
        Intrinsics.checkNotNullExpressionValue(normalizedTag, "toLowerCase(...)");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        String normalizedLanguage = language.toLowerCase(rootLocale);
        Intrinsics.checkNotNullExpressionValue(normalizedLanguage, "toLowerCase(...)");
        // Example: "pt-BR" becomes "pt-br" and returns "pt". Any other Portuguese tag reaches the
        // final line and also returns the language "pt".
        if (normalizedTag.startsWith("pt-br")) {
            return "pt";
        }
        // Traditional variants are checked first so the plain "zh" prefix does not swallow them
        if (normalizedTag.startsWith("zh-tw") || normalizedTag.startsWith("zh-hant") || normalizedTag.startsWith("zh-hk")) {
            return "zh-rTW";
        }
        // The bare "zh" prefix catches any Chinese tag that is left, such as "zh-sg", so
        // "zh-Hans-CN" and "zh-SG" both give "zh-rCN".
        if (normalizedTag.startsWith("zh-cn") || normalizedTag.startsWith("zh-hans") || normalizedTag.startsWith("zh")) {
            return "zh-rCN";
        }
        // Indonesian is stored under the older code "in", so both "in" and a tag that starts with
        // "id" map to it.
        if (normalizedLanguage.equals("in") || normalizedTag.startsWith("id")) {
            return "in";
        }
        // Hebrew is stored as "iw", so the language "he" and tags that start with "iw" both give
        // that code.
        if (normalizedLanguage.equals("he") || normalizedTag.startsWith("iw")) {
            return "iw";
        }
        // The map has no Tagalog entry, so "tl" is treated as Filipino, "fil".
        if (normalizedLanguage.equals("tl") || normalizedTag.startsWith("fil")) {
            return "fil";
        }
        // Nynorsk "nn" and Bokmål tags both give "nb". Arabic tags and Serbian script variants
        // such as "sr-latn" collapse to "ar" and "sr". Tags that start with "per" or "fa" give
        // "fa". Anything else returns the bare language, e.g. "fr-CA" gives "fr", even when that
        // code is not in the map.
        return (normalizedLanguage.equals("nn") || normalizedTag.startsWith("nb")) ? "nb" : (normalizedTag.startsWith("ar-") || normalizedTag.startsWith("ar")) ? "ar" : (normalizedTag.startsWith("sr-") || normalizedTag.startsWith("sr")) ? "sr" : (normalizedTag.startsWith("per") || normalizedTag.startsWith("fa")) ? "fa" : normalizedLanguage;
    }

    /**
     * Stores the code as given, without checking it against languageCodes. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a later
     * getSelectedLanguage sees the new value.
     */
    public static void setSelectedLanguage(Context context, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        context.getApplicationContext().getSharedPreferences("preferences", 0).edit().putString("selected_language", code).apply();
    }
}
