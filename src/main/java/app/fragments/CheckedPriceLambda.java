/*
 * Runs one database price query for the fragment's current list as a suspendable block. Kind 0
 * asks the DAO for the summed price of checked items, and any other kind asks for unchecked items.
 * invokeSuspend returns the result boxed as a Double. invoke makes a fresh copy through create and
 * runs it once, so the same instance can be launched repeatedly.
 */
package app.fragments;

import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ListEntity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final
class CheckedPriceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: price of checked items, otherwise: price of unchecked items
    public final int kind;
    /**
     * The price query is called as a plain method inside invokeSuspend, so it runs on whatever
     * thread the launcher's dispatcher provides.
     */
    public final ItemDao dao;
    public final ItemListFragment fragment;

    public CheckedPriceLambda(ItemDao itemDao, ItemListFragment itemListFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.dao = itemDao;
        this.fragment = itemListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches do the same thing; kind only matters inside create and
                // invokeSuspend.
                return ((CheckedPriceLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CheckedPriceLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ItemListFragment itemListFragment = this.fragment;
                // The copy keeps kind 0; any other kind is normalised to 1, which invokeSuspend
                // treats the same way.
                return new CheckedPriceLambda(this.dao, itemListFragment, continuation, 0);
            default:
                ItemListFragment itemListFragment2 = this.fragment;
                return new CheckedPriceLambda(this.dao, itemListFragment2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ItemListFragment itemListFragment = this.fragment;
        ItemDao itemDao = this.dao;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The fragment's list must be set; if it is null the method throws an
                // uninitialized-property exception naming list instead of querying.
                ListEntity listEntity = itemListFragment.list;
                if (listEntity != null) {
                    return new Double(itemDao.getListCheckedItemsPrice(listEntity.getId()));
                }
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ListEntity listEntity2 = itemListFragment.list;
                if (listEntity2 != null) {
                    return new Double(itemDao.getListUncheckedItemsPrice(listEntity2.getId()));
                }
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
        }
    }
}
