/*
 * Coroutine body that reads from the item DAO in one of two modes chosen by variant. Variant 0
 * returns the lists' total checked prices; any other value builds a ListSummary for the first
 * list. invoke makes a fresh instance with create and runs it with Unit as input, and because
 * there are no suspension points the result comes back directly.
 */
package app.fragments;

import app.widgets.ListSummary;

import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ListEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListSummaryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;


    public final ItemDao itemDao;
    public ListSummaryLoader(ItemDao itemDao, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.itemDao = itemDao;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero variant becomes 1, which takes the same default branch, so the copy behaves
        // like the original.
        switch (this.variant) {
            case 0:
                return new ListSummaryLoader(itemDao, continuation, 0);
            default:
                return new ListSummaryLoader(itemDao, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ListSummaryLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ListSummaryLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any DAO read.
                kotlin.ResultKt.throwOnFailure(obj);
                return this.itemDao.getListsTotalCheckedPrices();
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ListEntity firstList = this.itemDao.getFirstList();
                // When no list is stored, a summary with count 0, id 0 and an empty name is
                // returned instead of null.
                if (firstList != null) {
                    // The unchecked count is read with the first list's id, so count, id and name
                    // all describe the same list.
                    return new ListSummary(
                            this.itemDao.getUncheckedCountOfList(firstList.getId()),
                            firstList.getId(),
                            firstList.getName()
                    );
                } else {
                     return new ListSummary(0, 0, "");
                }
        }
    }
}
