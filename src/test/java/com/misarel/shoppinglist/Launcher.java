package com.misarel.shoppinglist;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.misarel.shoppinglist.db.ItemDatabase;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric as
 * Android would, prints the texts visible in its window and writes a picture of it to
 * target/screen.png. Tests use {@link #launch()} and {@link #settle()} to start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }

    /** Starts the launcher activity from the manifest, as the home screen would, and lets it settle. */
    public static Activity launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Each test has a fresh data folder, but statics outlive a test: open the database anew.
        Field database = ItemDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((ItemDatabase) database.get(null)).close();
            database.set(null, null);
        }
        // Earlier tests' screens stay attached and static caches stay filled: a fresh start has neither.
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (Activity old : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(stage)) {
                if (old.getWindow().getDecorView().isAttachedToWindow()) {
                    old.getWindowManager().removeViewImmediate(old.getWindow().getDecorView());
                }
            }
        }
        views.KeyboardVisibilityObserver.unregister();
        app.language.CurrencyManager.selectedCurrency = null;
        app.billing.RatingHelper.preferences = null;
        app.billing.RatingHelper.cachedInstallTime = null;
        regional.RegionalSettingsScheduler.dialogShown = false;
        Field open = app.input.NewListDialog.class.getDeclaredField("isDialogOpen");
        open.setAccessible(true);
        open.setBoolean(null, false);
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Installed just now, as on a device (Robolectric leaves the install time at 0).
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        // A phone has a camera (Robolectric's device has none): the photo scan runs from the start.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main.setClassName(context, launcher.activityInfo.name))
                .setup().get();
        settle();
        // The main screen is up once the lists have loaded and the first list's page shows.
        for (int i = 0; i < 20 && activity instanceof com.misarel.shoppinglist.ui.activities.MainActivity; i++) {
            app.fragments.ItemListFragment page =
                    ((com.misarel.shoppinglist.ui.activities.MainActivity) activity).getCurrentFragment();
            if (page != null && page.isResumed()) break;
            settle();
        }
        return activity;
    }

    /** Ends an activity a test launched, as leaving it does, so that it does not run into the next test. */
    public static void close(Activity activity) throws Exception {
        if (activity != null) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
            settle();
        }
    }

    /** Turns the phone: Android re-creates the screen from its saved state. Returns the new screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) throws Exception {
        activity.recreate();
        settle();
        for (Activity resumed : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            if (resumed.getClass() == activity.getClass() && resumed != activity) return (T) resumed;
        }
        throw new AssertionError("the screen was not re-created");
    }

    /** Runs database work off the test's thread: Room refuses queries on the main thread. */
    public static <T> T inThread(java.util.concurrent.Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Lets background work (database, coroutines) finish and runs what it posted to the main thread. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            awaitWorkers();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Waits until the app's worker threads (coroutines, Room, AsyncTask, plain threads) have been
     * idle for a few checks in a row and no coroutine delay() off the main thread ends within 5
     * seconds, however busy the machine is; gives up after 20 seconds.
     */
    private static void awaitWorkers() throws Exception {
        // delay() off the main thread runs on kotlinx's shared timer thread (its next task's time).
        Object timer = Class.forName("kotlinx.coroutines.DefaultExecutor").getField("INSTANCE").get(null);
        java.lang.reflect.Method nextTime = Class.forName("kotlinx.coroutines.EventLoop").getDeclaredMethod("getNextTime");
        nextTime.setAccessible(true);
        long end = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(2);
            quiet = (Long) nextTime.invoke(timer) < 5_000_000_000L ? 0 : quiet + 1;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                Thread.State state = thread.getState();
                if ((state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)
                        && thread.getName().matches("DefaultDispatcher-worker.*|arch_disk_io.*|AsyncTask.*|Thread-.*|pool-.*")) {
                    quiet = 0;
                }
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
