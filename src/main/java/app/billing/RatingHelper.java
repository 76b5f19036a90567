/*
 * Decides when to ask for an app rating and carries out the user's answer. Its state lives in one
 * SharedPreferences file cached in a static field. shouldAskForRating compares now with the
 * install time or with the last ask, and markRateAsked records an ask. saveOpinion stores whether
 * the user liked the app. requestInAppReview either starts the Play in-app review flow or falls
 * back to the store page. The first activity to call getPreferences decides which context the file
 * is opened from.
 */
package app.billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.TimeUnit;

import com.misarel.shoppinglist.ui.activities.MainActivity;
import app.task.MultiTaskHandler;
import kotlin.jvm.internal.Intrinsics;

public abstract class RatingHelper {
    // Time after install before the first rating prompt, and between later prompts.
    public static final long FIRST_ASK_DELAY;
    public static final long REASK_DELAY;
    /**
     * The install time is read once per process and then reused; it stays null until the first
     * call to shouldAskForRating.
     */
    public static Long cachedInstallTime;
    public static SharedPreferences preferences;

    static {
        TimeUnit timeUnit = TimeUnit.DAYS;
        // Both delays are in milliseconds: 10 days is 864,000,000 ms and 20 days is 1,728,000,000
        // ms.
        FIRST_ASK_DELAY = timeUnit.toMillis(10L);
        REASK_DELAY = timeUnit.toMillis(20L);
    }

    /**
     * Opens the preferences file lazily in private mode 0; later calls ignore the activity passed
     * in and return the cached instance.
     */
    public static SharedPreferences getPreferences(Activity activity) {
        if (preferences == null) {
            preferences = activity.getSharedPreferences("preferences", 0);
        }
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    /**
     * Tries the market: scheme first, which an installed store app handles. If no activity can
     * handle it, the web listing opens instead. The event is logged after whichever start
     * succeeds.
     */
    public static void openStoreListing(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        EventLogger.logEvent("event_AppReviewInStore");
    }

    /** Runs when the in-app review flow fails: the store page opens instead. */
    public static void showFallbackReview(Activity activity) {
        openStoreListing(activity);
    }

    /**
     * When preferInAppReview is false, the store page opens directly. A missing
     * last_inapp_review_time defaults to 0, so a first try always passes the 30-day window.
     */
    public static void requestInAppReview(Activity activity, boolean preferInAppReview) {
        if (preferInAppReview) {
            SharedPreferences prefs = getPreferences(activity);
            long lastReviewTime = prefs.getLong("last_inapp_review_time", 0L);
            TimeUnit timeUnit = TimeUnit.DAYS;
            // The in-app review flow is tried at most once in 30 days; otherwise the store page opens.
            if (System.currentTimeMillis() - lastReviewTime >= timeUnit.toMillis(30L)) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext == null) {
                    // Falls back to the activity itself when there is no application context, so
                    // the review manager always gets a context.
                    applicationContext = activity;
                }
                ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
                // Without the Play Store the request fails, and the completion handler still runs.
                Task task = reviewManager.requestReviewFlow();
                // The outcome is handled asynchronously by MultiTaskHandler with kind 2 and this
                // activity; this method returns before the flow completes.
                task.addOnCompleteListener(new MultiTaskHandler(reviewManager, 2, activity));
                EventLogger.logEvent("event_InAppReview_Try");
                return;
            }
        }
        openStoreListing(activity);
    }

    public static void saveOpinion(Activity activity, boolean liked) {
        SharedPreferences.Editor edit = getPreferences(activity).edit();
        edit.putBoolean("user_opinion_liked", liked);
        // Both flags are written together as opposites, so after any call exactly one of them is
        // true.
        edit.putBoolean("user_opinion_disliked", !liked);
        edit.putLong("last_opinion_time", System.currentTimeMillis());
        edit.apply();
    }

    public static boolean shouldAskForRating(MainActivity activity) {
        long installTime;
        SharedPreferences prefs = getPreferences(activity);
        if (cachedInstallTime == null) {
            try {
                // firstInstallTime is in epoch milliseconds. If the package cannot be found, the
                // current time is used instead, which pushes the first ask back by the full 10
                // days.
                installTime = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                installTime = System.currentTimeMillis();
            }
            cachedInstallTime = Long.valueOf(installTime);
        }
        Long cached = cachedInstallTime;
        Intrinsics.checkNotNull(cached);
        long firstInstallTime = cached.longValue();
        long currentTimeMillis = System.currentTimeMillis();
        boolean rateAsked = prefs.getBoolean("user_rate_asked", false);
        long lastAskedDate = prefs.getLong("last_asked_date", 0L);
        // Example: never asked and installed 11 days ago gives true; asked 15 days ago gives
        // false. The comparisons are strict, so exactly 10 or exactly 20 days is not yet enough.
        return (rateAsked ? currentTimeMillis - lastAskedDate > REASK_DELAY : currentTimeMillis - firstInstallTime > FIRST_ASK_DELAY) ? true : false;
    }

    /**
     * Once called, shouldAskForRating switches from the install-time rule to the 20-day re-ask
     * rule measured from now.
     */
    public static void markRateAsked(Activity activity) {
        SharedPreferences.Editor edit = getPreferences(activity).edit();
        edit.putLong("last_asked_date", System.currentTimeMillis());
        edit.putBoolean("user_rate_asked", true);
        edit.apply();
    }
}
