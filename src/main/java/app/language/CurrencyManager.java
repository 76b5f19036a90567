/*
 * Keeps the app's list of currencies, parsed from an XML resource into a shared static list, and
 * tracks which one the user has chosen. ensureLoaded and findCurrency load the list on first use.
 * getSelectedCurrency caches the choice read from shared preferences and falls back to USD, while
 * selectCurrency stores a new choice and reports it to analytics. One lock guards the list, the
 * loaded flag and the queue of callbacks that whenLoaded collects before it starts a background
 * load. getFlagResId separately maps a currency code to a flag drawable through a country code.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.misarel.shoppinglist.R;

import kotlin.text.StringsKt;

import app.background.SuspendDispatchLambda;
import app.billing.EventLogger;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class CurrencyManager {
    /**
     * Maps each currency code to the lowercase two-letter code that forms the flag drawable name,
     * with EUR mapped to eu.
     */
    public static final Map<String, String> currencyToCountry;
    /**
     * Cached choice; null until getSelectedCurrency or selectCurrency fills it, and selectCurrency
     * can set it back to null when the code is not in the list.
     */
    public static Currency selectedCurrency;
    public static final List euCountries;
    /**
     * Becomes true only when loadCurrencies publishes a non-empty list; ensureLoaded and
     * whenLoaded read it to decide whether a load is still needed.
     */
    public static boolean loaded;
    /** Set while the activity restarts to apply a currency chosen for the device's country. */
    public static boolean resetting;

    static {
        // The size must equal the number of slots assigned below, since mapOf reads every element
        // of the array.
        Pair[] pairs = new Pair[145];

        pairs[0] = new Pair("AED", "ae");
        pairs[1] = new Pair("AFN", "af");
        pairs[2] = new Pair("ALL", "al");
        pairs[3] = new Pair("AMD", "am");
        pairs[4] = new Pair("AOA", "ao");
        pairs[5] = new Pair("ARS", "ar");
        pairs[6] = new Pair("AUD", "au");
        pairs[7] = new Pair("AWG", "aw");
        pairs[8] = new Pair("AZN", "az");
        pairs[9] = new Pair("BAM", "ba");
        pairs[10] = new Pair("BBD", "bb");
        pairs[11] = new Pair("BDT", "bd");
        pairs[12] = new Pair("BHD", "bh");
        pairs[13] = new Pair("BIF", "bi");
        pairs[14] = new Pair("BMD", "bm");
        pairs[15] = new Pair("BND", "bn");
        pairs[16] = new Pair("BOB", "bo");
        pairs[17] = new Pair("BRL", "br");
        pairs[18] = new Pair("BSD", "bs");
        pairs[19] = new Pair("BTN", "bt");
        pairs[20] = new Pair("BWP", "bw");
        pairs[21] = new Pair("BYN", "by");
        pairs[22] = new Pair("BZD", "bz");
        pairs[23] = new Pair("CAD", "ca");
        pairs[24] = new Pair("CDF", "cd");
        pairs[25] = new Pair("CHF", "ch");
        pairs[26] = new Pair("CLP", "cl");
        pairs[27] = new Pair("CNY", "cn");
        pairs[28] = new Pair("COP", "co");
        pairs[29] = new Pair("CRC", "cr");
        pairs[30] = new Pair("CZK", "cz");
        pairs[31] = new Pair("DKK", "dk");
        pairs[32] = new Pair("DOP", "do");
        pairs[33] = new Pair("DZD", "dz");
        pairs[34] = new Pair("EGP", "eg");
        pairs[35] = new Pair("ERN", "er");
        pairs[36] = new Pair("ETB", "et");
        pairs[37] = new Pair("EUR", "eu");
        pairs[38] = new Pair("FJD", "fj");
        pairs[39] = new Pair("FKP", "fk");
        pairs[40] = new Pair("GBP", "gb");
        pairs[41] = new Pair("GEL", "ge");
        pairs[42] = new Pair("GHS", "gh");
        pairs[43] = new Pair("GIP", "gi");
        pairs[44] = new Pair("GMD", "gm");
        pairs[45] = new Pair("GNF", "gn");
        pairs[46] = new Pair("GTQ", "gt");
        pairs[47] = new Pair("GYD", "gy");
        pairs[48] = new Pair("HKD", "hk");
        pairs[49] = new Pair("HUF", "hu");
        pairs[50] = new Pair("IDR", "id");
        pairs[51] = new Pair("ILS", "il");
        pairs[52] = new Pair("INR", "in");
        pairs[53] = new Pair("IQD", "iq");
        pairs[54] = new Pair("IRR", "ir");
        pairs[55] = new Pair("ISK", "is");
        pairs[56] = new Pair("JMD", "jm");
        pairs[57] = new Pair("JOD", "jo");
        pairs[58] = new Pair("JPY", "jp");
        pairs[59] = new Pair("KES", "ke");
        pairs[60] = new Pair("KGS", "kg");
        pairs[61] = new Pair("KHR", "kh");
        pairs[62] = new Pair("KMF", "km");
        pairs[63] = new Pair("KPW", "kp");
        pairs[64] = new Pair("KRW", "kr");
        pairs[65] = new Pair("KWD", "kw");
        pairs[66] = new Pair("KYD", "ky");
        pairs[67] = new Pair("KZT", "kz");
        pairs[68] = new Pair("LAK", "la");
        pairs[69] = new Pair("LBP", "lb");
        pairs[70] = new Pair("LKR", "lk");
        pairs[71] = new Pair("LRD", "lr");
        pairs[72] = new Pair("LSL", "ls");
        pairs[73] = new Pair("LYD", "ly");
        pairs[74] = new Pair("MAD", "ma");
        pairs[75] = new Pair("MDL", "md");
        pairs[76] = new Pair("MGA", "mg");
        pairs[77] = new Pair("MKD", "mk");
        pairs[78] = new Pair("MMK", "mm");
        pairs[79] = new Pair("MNT", "mn");
        pairs[80] = new Pair("MOP", "mo");
        pairs[81] = new Pair("MRU", "mr");
        pairs[82] = new Pair("MUR", "mu");
        pairs[83] = new Pair("MVR", "mv");
        pairs[84] = new Pair("MWK", "mw");
        pairs[85] = new Pair("MXN", "mx");
        pairs[86] = new Pair("MYR", "my");
        pairs[87] = new Pair("MZN", "mz");
        pairs[88] = new Pair("NAD", "na");
        pairs[89] = new Pair("NGN", "ng");
        pairs[90] = new Pair("NIO", "ni");
        pairs[91] = new Pair("NOK", "no");
        pairs[92] = new Pair("NPR", "np");
        pairs[93] = new Pair("NZD", "nz");
        pairs[94] = new Pair("OMR", "om");
        pairs[95] = new Pair("PAB", "pa");
        pairs[96] = new Pair("PEN", "pe");
        pairs[97] = new Pair("PGK", "pg");
        pairs[98] = new Pair("PHP", "ph");
        pairs[99] = new Pair("PKR", "pk");
        pairs[100] = new Pair("PLN", "pl");
        pairs[101] = new Pair("PYG", "py");
        pairs[102] = new Pair("QAR", "qa");
        pairs[103] = new Pair("RON", "ro");
        pairs[104] = new Pair("RSD", "rs");
        pairs[105] = new Pair("RUB", "ru");
        pairs[106] = new Pair("RWF", "rw");
        pairs[107] = new Pair("SAR", "sa");
        pairs[108] = new Pair("SBD", "sb");
        pairs[109] = new Pair("SCR", "sc");
        pairs[110] = new Pair("SDG", "sd");
        pairs[111] = new Pair("SEK", "se");
        pairs[112] = new Pair("SGD", "sg");
        pairs[113] = new Pair("SLE", "sl");
        pairs[114] = new Pair("SOS", "so");
        pairs[115] = new Pair("SRD", "sr");
        pairs[116] = new Pair("SSP", "ss");
        pairs[117] = new Pair("STN", "st");
        pairs[118] = new Pair("SYP", "sy");
        pairs[119] = new Pair("THB", "th");
        pairs[120] = new Pair("TJS", "tj");
        pairs[121] = new Pair("TMT", "tm");
        pairs[122] = new Pair("TND", "tn");
        pairs[123] = new Pair("TOP", "to");
        pairs[124] = new Pair("TRY", "tr");
        pairs[125] = new Pair("TTD", "tt");
        pairs[126] = new Pair("TVD", "tv");
        pairs[127] = new Pair("TZS", "tz");
        pairs[128] = new Pair("UAH", "ua");
        pairs[129] = new Pair("UGX", "ug");
        pairs[130] = new Pair("USD", "us");
        pairs[131] = new Pair("UYU", "uy");
        pairs[132] = new Pair("UZS", "uz");
        pairs[133] = new Pair("VES", "ve");
        pairs[134] = new Pair("VND", "vn");
        pairs[135] = new Pair("VUV", "vu");
        pairs[136] = new Pair("WST", "ws");
        // XAF, XCD, XOF and XPF are each used by several countries, so each maps to the flag of
        // one country that uses it.
        pairs[137] = new Pair("XAF", "cm");
        pairs[138] = new Pair("XCD", "ag");
        pairs[139] = new Pair("XOF", "bf");
        pairs[140] = new Pair("XPF", "pf");
        pairs[141] = new Pair("YER", "ye");
        pairs[142] = new Pair("ZAR", "za");
        pairs[143] = new Pair("ZMW", "zm");
        pairs[144] = new Pair("ZWL", "zw");
        // All 145 keys are distinct, so every pair survives; with a repeated key mapOf would keep
        // the later pair.
        currencyToCountry = MapsKt.mapOf(pairs);

        euCountries = CollectionsKt.listOf(new String[]{
                "AT", "BE", "CY", "EE", "FI", "FR", "DE", "GR", "IE", "IT",
                "LT", "LU", "LV", "MT", "NL", "PT", "SK", "SI", "ES", "HR", "BG"
        });
    }

    /**
     * Cleared and refilled only under lock by loadCurrencies; findCurrency scans it directly.
     */
    public static final ArrayList currencies = new ArrayList();
    public static final Object lock = new Object();
    /**
     * Callbacks queued by whenLoaded while the list has not been loaded.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();

    public static void ensureLoaded(Context context) {
        // The first check skips locking once loaded; the second, inside the lock, stops two
        // threads that both saw false from parsing twice.
        if (!loaded) {
            synchronized (lock) {
                if (!loaded) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // loadCurrencies takes the same lock again to publish, which Java's reentrant
                    // monitors allow; if it finds no entries, loaded stays false and the next call
                    // parses again.
                    loadCurrencies(applicationContext);
                }
            }
        }
    }

    public static Currency findCurrency(Context context, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        ensureLoaded(context);
        ArrayList currencies = CurrencyManager.currencies;
        int size = currencies.size();
        // Linear, case-sensitive scan that returns the first entry with a matching code; it
        // returns null for an absent code such as "usd" or when loading produced nothing.
        for (int i = 0; i < size; i++) {
            Object next = currencies.get(i);
            if (Intrinsics.areEqual(((Currency) next).code, code)) {
                return (Currency) next;
            }
        }
        return null;
    }

    public static int getFlagResId(Context context, String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        // Unknown codes fall back to "un", so "XYZ" resolves to the name ic_flag_un, while "GBP"
        // gives ic_flag_gb.
        String str = (String) ((Map) currencyToCountry).get(currencyCode);
        if (str == null) {
            str = "un";
        }
        // Lowercasing with Locale.ROOT keeps the drawable name independent of the device's locale
        // rules.
        String fileName = "ic_flag_".concat(str.toLowerCase(Locale.ROOT));
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable has that name, so callers get a zero id for a
        // missing flag.
        return resources.getIdentifier(fileName, "drawable", context.getPackageName());
    }

    public static Currency getSelectedCurrency(Context context) {
        Currency currency = selectedCurrency;
        // The first call resolves the saved code and caches the result; later calls return the
        // cache without reading preferences.
        if (currency == null) {
            String code = getSavedCurrencyCode(context);
            Currency found = findCurrency(context, code);
            // A saved code that is missing from the list falls back to USD; if USD is missing too,
            // for example after a failed parse, the null check throws.
            if (found == null) {
                found = findCurrency(context, "USD");
                Intrinsics.checkNotNull(found);
            }
            CurrencyManager.selectedCurrency = found;
            currency = found;
        }
        return currency;
    }

    public static String getSavedCurrencyCode(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Defaults to USD when nothing has been saved; getString is declared nullable, so its
        // result is checked again.
        String string = sharedPreferences.getString("selected_currency", "USD");
        return string == null ? "USD" : string;
    }

    /**
     * Builds the entries in a local list first and publishes them under the lock only when at
     * least one was read, so a failed parse leaves the previous list and the loaded flag
     * unchanged.
     */
    public static void loadCurrencies(Context context) {
        XmlResourceParser xml = context.getResources().getXml(R.xml.currencies);
        Intrinsics.checkNotNullExpressionValue(xml, "getXml(...)");
        ArrayList arrayList = new ArrayList();
        try {
            int eventType = xml.getEventType();
            // 1 and 2 are the XmlPullParser constants END_DOCUMENT and START_TAG; only currency
            // start tags are read, and next() steps over every other event.
            while (eventType != 1) {
                if (eventType == 2 && Intrinsics.areEqual(xml.getName(), "currency")) {
                    String code = xml.getAttributeValue(null, "code");
                    String titleAttr = xml.getAttributeValue(null, "title");
                    String symbol = xml.getAttributeValue(null, "symbol");
                    // Entries without a code or a title are logged and skipped instead of failing
                    // the whole parse.
                    if (code == null || code.length() == 0 || titleAttr == null || titleAttr.length() == 0) {
                        Log.e("CurrencyManager", "Skipping invalid currency entry: code=" + code + ", titleAttr=" + titleAttr);
                    } else {
                        int titleRes = 0;
                        try {
                            // The title is either "@<numeric id>" or a string resource name ("@string/name")
                            if (titleAttr.startsWith("@") && StringsKt.toIntOrNull(titleAttr.substring(1)) != null) {
                                // A resource reference compiled into the XML reads back as @
                                // followed by the decimal id, so "@123" gives titleRes 123
                                // directly.
                                String substring = titleAttr.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                Integer parsed = StringsKt.toIntOrNull(substring);
                                if (parsed != null) {
                                    titleRes = parsed.intValue();
                                }
                            } else {
                                // Otherwise the @string/ prefix is dropped and spaces trimmed, so
                                // "@string/usd" and " usd " both look up the string named usd.
                                String tempResourceTitle = StringsKt.removePrefix(titleAttr, (CharSequence) "@string/");
                                String resourceName = StringsKt.trim((CharSequence) tempResourceTitle).toString();
                                // getIdentifier returns 0 for an unknown name, which the check
                                // below treats as invalid.
                                titleRes = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
                            }
                        } catch (Exception e) {
                            Log.e("CurrencyManager", "Error resolving titleRes for currency: " + code + " (titleAttr: " + titleAttr + ")", e);
                        }
                        // A zero id from either branch, or after a caught exception, drops the
                        // entry.
                        if (titleRes == 0) {
                            Log.e("CurrencyManager", "Missing or invalid titleRes for currency: " + code + " (titleAttr: " + titleAttr + ")");
                        } else {
                            // An entry with a code and a title but no symbol throws here; the
                            // outer catch then ends the parse, and the entries read before it are
                            // still published.
                            Intrinsics.checkNotNull(symbol);
                            Currency currency = new Currency(titleRes, code, symbol);
                            arrayList.add(currency);
                        }
                    }
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            // Parser errors end the loop early but keep everything collected so far.
            Log.e("CurrencyManager", "Error parsing currencies.xml", e);
        } finally {
            // The parser is closed in every case, including after an exception.
            xml.close();
        }
        synchronized (lock) {
            if (!arrayList.isEmpty()) {
                ArrayList currencies = CurrencyManager.currencies;
                // Refilling in place keeps the same list object for every reader of the static
                // field.
                currencies.clear();
                currencies.addAll(arrayList);
                CurrencyManager.loaded = true;

                Log.d("CurrencyManager", "Successfully loaded " + currencies.size() + " currencies.");
            } else {
                Log.e("CurrencyManager", "No currencies were loaded. Check XML parsing.");
            }
        }
    }

    public static void whenLoaded(Context context, kotlin.jvm.functions.Function0 callback) {
        synchronized (lock) {
            // When already loaded, the callback runs at once on the calling thread while the lock
            // is still held.
            if (CurrencyManager.loaded) {
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Otherwise the callback is queued; a null callback still leads to the load started
            // below.
            if (callback != null) {
                pendingCallbacks.add(callback);
            }
        }

        // Each call that finds the list unloaded starts a new coroutine on the IO dispatcher,
        // after the lock has been released.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendDispatchLambda(context, null, 7));
    }

    public static void selectCurrency(Context context, String currencyCode) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        selectedCurrency = null;
        // An unknown code leaves selectedCurrency null while the code is still saved, so the next
        // getSelectedCurrency reads it back, fails to find it and falls back to USD.
        selectedCurrency = findCurrency(context, currencyCode);
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getSavedCurrencyCode sees the new code immediately.
        sharedPreferences.edit().putString("selected_currency", currencyCode).apply();

        Bundle bundle = new Bundle();
        bundle.putString("currency_code", currencyCode);
        FirebaseAnalytics analytics = EventLogger.analytics;
        // Without an analytics instance the choice is still saved, and the missed event goes to
        // Crashlytics as a log line and a non-fatal exception.
        if (analytics == null) {
            FirebaseCrashlytics.getInstance().log("Firebase Analytics not initialized: Event 'event_CurrencySelected' not logged");
            FirebaseCrashlytics.getInstance().recordException(new Exception("Firebase Analytics not initialized: Event 'event_CurrencySelected' not logged"));
            return;
        }
        analytics.logEvent("event_CurrencySelected", bundle);
    }

    /**
     * Saves currencyCode as the chosen currency and restarts the activity so the screens show it.
     * languageCode is the device language the restarted screens keep.
     */
    public static void restartActivity(Context context, String currencyCode, String languageCode) {
        selectCurrency(context, currencyCode);
        Log.d("CurrencyManager", "Restarting with currency " + currencyCode + " (language " + languageCode + ")");
        // With a context that is not an activity the currency is saved but nothing restarts;
        // languageCode is only written to the log.
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).recreate();
        }
    }
}
