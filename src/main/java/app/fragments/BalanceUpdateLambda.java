/*
 * Refreshes the list screen's money figures once a new total is known. It shows or hides a title
 * and header from the fragment's balanceAmount, and a subtitle and footer from the given total. It
 * then writes the remaining budget into the activity's balance text and picks a positive or
 * negative background and icon by its sign. A launcher calls invoke, which builds a fresh copy
 * bound to the continuation through create and runs invokeSuspend once. It changes only views, so
 * it must run on the main thread.
 */
package app.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

import app.ui.QuantityFormatter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final
class BalanceUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the views, drawables, list and balanceAmount read in invokeSuspend; the lambda
     * keeps no state of its own beyond this and total.
     */
    public final ItemListFragment fragment;
    /**
     * Amount that drives the subtitle and footer; any value at or below zero hides them.
     */
    public final double total;

    public BalanceUpdateLambda(ItemListFragment itemListFragment, double d, Continuation continuation) {
        super(2, continuation);
        this.fragment = itemListFragment;
        this.total = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance from create, so one object can be launched more than once
        // without sharing continuation state.
        return ((BalanceUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalanceUpdateLambda(this.fragment, this.total, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Drawable drawable;
        Drawable drawable2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(obj);
        ItemListFragment itemListFragment = this.fragment;
        // Zero and negative balances both hide the title and header; each view is skipped on its
        // own if the fragment has not set it.
        if (itemListFragment.balanceAmount > 0.0) {
            TextView textView = itemListFragment.titleText;
            if (textView != null) {
                textView.setText(QuantityFormatter.formatNumber(itemListFragment.balanceAmount));
            }
            View view = itemListFragment.titleText;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = itemListFragment.headerView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            View view3 = itemListFragment.titleText;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            View view4 = itemListFragment.headerView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        double d = this.total;
        if (d > 0.0) {
            TextView textView2 = itemListFragment.subtitleText;
            if (textView2 != null) {
                textView2.setText(QuantityFormatter.formatNumber(d));
            }
            View view5 = itemListFragment.subtitleText;
            if (view5 != null) {
                view5.setVisibility(View.VISIBLE);
            }
            View view6 = itemListFragment.footerView;
            if (view6 != null) {
                view6.setVisibility(View.VISIBLE);
            }
        } else {
            View view7 = itemListFragment.subtitleText;
            if (view7 != null) {
                view7.setVisibility(View.GONE);
            }
            View view8 = itemListFragment.footerView;
            if (view8 != null) {
                view8.setVisibility(View.GONE);
            }
        }
        // list must be set before this runs; if it is null the method throws an
        // uninitialized-property exception naming list, after the views above were already
        // updated.
        ListEntity listEntity = itemListFragment.list;
        if (listEntity != null) {
            // Remaining budget: a budget of 50 and a balance of 62.5 give -12.5, which selects the
            // negative background and icon, while exactly 0 counts as positive.
            double budget = listEntity.getBudget() - itemListFragment.balanceAmount;
            // requireActivity throws if the fragment is detached; the balance views are looked up
            // and cast without null checks, so the activity layout must contain them.
            Activity activity = itemListFragment.requireActivity();
            ((TextView) activity.findViewById(R.id.balance_text)).setText(QuantityFormatter.formatNumber(budget)
                    + " " + app.language.CurrencyManager.getSelectedCurrency(activity).symbol);
            View findViewById = activity.findViewById(R.id.balance_layout);
            // Each drawable must have been loaded into the fragment before use; a null one throws
            // an exception naming that field.
            if (budget < 0.0) {
                drawable = itemListFragment.budgetBackgroundNegative;
                if (drawable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgetBackgroundNegative");
                    throw null;
                }
            } else {
                drawable = itemListFragment.budgetBackgroundPositive;
                if (drawable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgetBackgroundPositive");
                    throw null;
                }
            }
            findViewById.setBackground(drawable);
            ImageView imageView = (ImageView) activity.findViewById(R.id.balance_icon);
            if (budget < 0.0) {
                drawable2 = itemListFragment.balanceIconNegative;
                if (drawable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balanceIconNegative");
                    throw null;
                }
            } else {
                drawable2 = itemListFragment.balanceIconPositive;
                if (drawable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balanceIconPositive");
                    throw null;
                }
            }
            imageView.setImageDrawable(drawable2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }
}
