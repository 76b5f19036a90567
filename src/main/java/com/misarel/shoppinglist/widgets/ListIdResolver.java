package com.misarel.shoppinglist.widgets;

import android.content.Context;
import android.content.SharedPreferences;

/** Finds the list a quick-access widget shows, from the per-widget keys in "qa_widget_prefs". */
public final class ListIdResolver {
    private final SharedPreferences prefs;

    public ListIdResolver(Context context) {
        prefs = context.getSharedPreferences("qa_widget_prefs", Context.MODE_PRIVATE);
    }

    /** The list id chosen for the widget, or -1 when none has been chosen yet. */
    public long resolve(int appWidgetId) {
        return prefs.getLong("qa_listId_" + appWidgetId, -1L);
    }
}
