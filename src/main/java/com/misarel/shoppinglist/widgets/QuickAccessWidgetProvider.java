/*
 * A home-screen widget provider that redraws its widgets and turns widget taps into activity
 * launches. Redraws go through QuickAccessWidgetUpdater.updateWidget for each widget id, on the
 * update callback and when a package-replaced or widget-update broadcast arrives. Other broadcasts
 * carrying a widget id start MainActivity with the same action, plus either the widget id or the
 * list id that ListIdResolver maps it to. Deleting widgets removes their stored list id and name
 * from shared preferences.
 */
package com.misarel.shoppinglist.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.shoppinglist.ui.activities.MainActivity;

public final class QuickAccessWidgetProvider extends AppWidgetProvider {
    public static final QuickAccessWidgetUpdater Companion = new QuickAccessWidgetUpdater();
    public static final int $stable = 8;

    @Override
    public void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            QuickAccessWidgetUpdater.updateWidget(ctx, mgr, id);
        }
        Log.d("DEBUG", "WIDGET: onUpdate");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs first, so the standard widget callbacks such as onUpdate and
        // onDeleted are dispatched before the handling below.
        super.onReceive(context, intent);
        Log.d("DEBUG", "WIDGET: onRecieve");
        String action = intent.getAction();
        if (action != null) {
            // The case constants are the hash codes of the two action strings; the equals check
            // guards against a different action with the same hash, which then drops to the
            // widget-id handling below.
            switch (action.hashCode()) {
                case -810471698:
                    if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        // All of this provider's widget ids are fetched, because these broadcasts
                        // are handled for every widget rather than a single one.
                        int[] ids = manager.getAppWidgetIds(new ComponentName(context, QuickAccessWidgetProvider.class));
                        for (int id : ids) {
                            QuickAccessWidgetUpdater.updateWidget(context, manager, id);
                        }
                        return;
                    }
                    break;
                case 1619576947:
                    if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                        AppWidgetManager manager2 = AppWidgetManager.getInstance(context);
                        int[] ids2 = manager2.getAppWidgetIds(new ComponentName(context, QuickAccessWidgetProvider.class));
                        for (int id2 : ids2) {
                            QuickAccessWidgetUpdater.updateWidget(context, manager2, id2);
                        }
                        return;
                    }
                    break;
            }
        }
        // A missing extra gives 0, AppWidgetManager's invalid widget id, and such intents are
        // ignored.
        int appWidgetId = intent.getIntExtra("appWidgetId", 0);
        if (appWidgetId != 0) {
            // The resolver is built for every action, but only the four list actions call it.
            ListIdResolver resolver = new ListIdResolver(context);
            String action2 = intent.getAction();
            if (action2 != null) {
                switch (action2) {
                    case "com.misarel.shoppinglist.widgets.SELECT_LIST":
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity
                        // from a receiver context. SELECT_LIST is the only action that sends the
                        // widget id instead of a resolved list id.
                        context.startActivity(new Intent(context, (Class<?>) MainActivity.class).setAction("com.misarel.shoppinglist.widgets.SELECT_LIST").putExtra("appWidgetId", appWidgetId).addFlags(268435456));
                        return;
                    case "com.misarel.shoppinglist.widgets.ADD_VOICE_INPUT":
                        // Each list action forwards the list id resolved for this widget under
                        // list_id.
                        Intent putExtra = new Intent(context, (Class<?>) MainActivity.class).setAction("com.misarel.shoppinglist.widgets.ADD_VOICE_INPUT").putExtra("list_id", resolver.resolve(appWidgetId));
                        context.startActivity(putExtra.addFlags(268435456));
                        return;
                    case "com.misarel.shoppinglist.widgets.ADD_FOLDER":
                        Intent putExtra2 = new Intent(context, (Class<?>) MainActivity.class).setAction("com.misarel.shoppinglist.widgets.ADD_FOLDER").putExtra("list_id", resolver.resolve(appWidgetId));
                        context.startActivity(putExtra2.addFlags(268435456));
                        return;
                    case "com.misarel.shoppinglist.widgets.OPEN_LIST":
                        Intent putExtra3 = new Intent(context, (Class<?>) MainActivity.class).setAction("com.misarel.shoppinglist.widgets.OPEN_LIST").putExtra("list_id", resolver.resolve(appWidgetId));
                        context.startActivity(putExtra3.addFlags(268435456));
                        return;
                    case "com.misarel.shoppinglist.widgets.ADD_ITEM":
                        Intent putExtra4 = new Intent(context, (Class<?>) MainActivity.class).setAction("com.misarel.shoppinglist.widgets.ADD_ITEM").putExtra("list_id", resolver.resolve(appWidgetId));
                        context.startActivity(putExtra4.addFlags(268435456));
                        return;
                    // Unknown actions that carry a widget id do nothing.
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Mode 0 is MODE_PRIVATE; all removals share one editor and are written asynchronously by
        // apply.
        SharedPreferences.Editor editor = context.getSharedPreferences("qa_widget_prefs", 0).edit();
        for (int widgetId : appWidgetIds) {
            int id = widgetId;
            // Keys are suffixed with the widget id, so widget 42 uses qa_listId_42 and
            // qa_listName_42.
            editor.remove("qa_listId_" + id);
            editor.remove("qa_listName_" + id);
        }
        editor.apply();
    }
}
