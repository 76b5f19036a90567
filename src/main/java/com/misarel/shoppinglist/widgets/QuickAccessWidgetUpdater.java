/*
 * Redraws the home-screen widgets of QuickAccessWidgetProvider. update finds every placed widget
 * id, and updateWidget builds the RemoteViews for each one. The title shows the list name saved
 * for that widget under "qa_listName_" plus its id in "qa_widget_prefs", or a select-list prompt
 * when no name is saved. Each of the five tappable views gets a PendingIntent that broadcasts back
 * to the provider with its own action string and the widget id.
 */
package com.misarel.shoppinglist.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.misarel.shoppinglist.R;

/**
 * Draws the quick-access widget: the chosen list's name (kept per widget in "qa_widget_prefs")
 * and buttons whose broadcasts QuickAccessWidgetProvider turns into MainActivity intents.
 */
public final class QuickAccessWidgetUpdater {

    /** Redraws every placed instance of the widget. */
    public void updateWidgets(Context context) {
        update(context);
    }

    /** Redraws every placed instance of the widget. */
    public static void update(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
        if (manager == null) {
            return;
        }
        // Only ids of this provider are redrawn. When no widget is placed, the array is empty and
        // the loop does nothing.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, QuickAccessWidgetProvider.class));
        for (int id : ids) {
            updateWidget(context, manager, id);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_quick_access);
        String listName = context.getSharedPreferences("qa_widget_prefs", Context.MODE_PRIVATE)
                .getString("qa_listName_" + appWidgetId, null);
        // A null name means no list has been chosen for this widget id yet, so the localized
        // prompt is shown instead.
        views.setTextViewText(R.id.widget_list_name,
                listName != null ? listName : context.getString(R.string.widget_select_list));
        views.setOnClickPendingIntent(R.id.widget_list_name,
                action(context, appWidgetId, "com.misarel.shoppinglist.widgets.SELECT_LIST"));
        views.setOnClickPendingIntent(R.id.widget_button_open,
                action(context, appWidgetId, "com.misarel.shoppinglist.widgets.OPEN_LIST"));
        views.setOnClickPendingIntent(R.id.widget_button_add_item,
                action(context, appWidgetId, "com.misarel.shoppinglist.widgets.ADD_ITEM"));
        views.setOnClickPendingIntent(R.id.widget_button_add_folder,
                action(context, appWidgetId, "com.misarel.shoppinglist.widgets.ADD_FOLDER"));
        views.setOnClickPendingIntent(R.id.widget_button_voice,
                action(context, appWidgetId, "com.misarel.shoppinglist.widgets.ADD_VOICE_INPUT"));
        manager.updateAppWidget(appWidgetId, views);
    }

    /** A broadcast to the provider carrying the action and the widget id. */
    private static PendingIntent action(Context context, int appWidgetId, String action) {
        Intent intent = new Intent(context, QuickAccessWidgetProvider.class)
                .setAction(action)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Extras take no part in PendingIntent matching. Without a distinct request code,
        // OPEN_LIST on widgets 5 and 6 would share one PendingIntent, and FLAG_UPDATE_CURRENT
        // would overwrite the first widget's id. For one action, the codes for ids 5 and 6 differ
        // by 1, and int overflow just wraps.
        int requestCode = (action.hashCode() * 31) + appWidgetId;
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
