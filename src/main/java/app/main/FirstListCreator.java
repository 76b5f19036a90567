/*
 * Seeds the database with one default shopping list, at most once per install. It first reads a
 * flag from the activity's "preferences" SharedPreferences and returns false at once if the flag
 * is set. Otherwise it inserts a list only when the database holds no lists, logs an event for
 * that insert, and then sets the flag and returns true. The flag is written whether or not a list
 * was inserted, so later runs skip the database check.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.SharedPreferences;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ListEntity;

import app.billing.EventLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FirstListCreator extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public FirstListCreator(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstListCreator(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstListCreator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any preferences or
        // database access.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = activity;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("preferences", 0);
        // FALSE means this run did nothing; TRUE is returned on the first run even when lists
        // already existed and nothing was inserted.
        if (sharedPreferences.getBoolean("first_list_created", false)) {
            return Boolean.FALSE;
        }
        ItemDao itemDao = ItemDatabase.Companion.getInstance(mainActivity).itemDao();
        // Inserting only at zero keeps users who already have lists from getting an extra default
        // list.
        if (itemDao.getListsCount() == 0) {
            // The name comes from a string resource and the color from list_color_4, and the
            // timestamp is the current time in epoch milliseconds.
            ListEntity listEntity = new ListEntity(0L, "", mainActivity.getString(
                    R.string.first_list_name), "", System.currentTimeMillis(),
                    mainActivity.getColor(R.color.list_color_4), 0.0, 0L, false, 0L);
            itemDao.insertList(listEntity);
            EventLogger.logEvent("event_FirstListCreated");
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("first_list_created", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        return Boolean.TRUE;
    }
}
