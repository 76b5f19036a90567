/*
 * Receives values pushed to the expenses screen and updates its views, with kind deciding what the
 * value means: a list of expenses, a total, a Boolean flag, or a Long after which the list
 * selector resets. Each branch reads the fragment's binding afresh and throws if it has not been
 * inflated yet. The list branch also sets the fragment's noItems flag. invoke always returns Unit.
 */
package app.fragments;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.FragmentExpensesBinding;
import com.misarel.shoppinglist.ui.input.ListSelectView;

import app.input.ExpenseListDefaults;
import app.ui.QuantityFormatter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpensesUpdateListener implements Function1 {
    public final ExpensesFragment fragment;

    /**
     * Selects the branch in invoke: 0 for the list, 1 for the total, 2 for the flag, and any other
     * value for the list reset.
     */
    public final int kind;

    public ExpensesUpdateListener(ExpensesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit unit = Unit.INSTANCE;
        ExpensesFragment fgmnt = fragment;
        switch (kind) {
            case 0: {
                // Kind 0 expects a non-null List, and a null value throws here.
                Intrinsics.checkNotNull((List) obj);
                if ((!((List) obj).isEmpty())) {
                    // A non-empty list hides the empty hint and shows the list, leaving the hint
                    // text as it was.
                    fgmnt.noItems = false;
                    FragmentExpensesBinding binding = fgmnt.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.hintNoItems.setVisibility(View.GONE);
                    binding = fgmnt.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    return unit;
                }
                // An empty list shows the hint and rebuilds its text every time, with the add icon
                // tinted by the theme's colorPrimary.
                fgmnt.noItems = true;
                FragmentExpensesBinding binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hintNoItems.setVisibility(View.VISIBLE);
                binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.recyclerView.setVisibility(View.GONE);
                Context context = fgmnt.requireContext();
                String text = fgmnt.getString(R.string.hint_no_expenses);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                List icons = CollectionsKt.listOf(R.drawable.ic_add_item);
                TypedValue value = new TypedValue();
                // With resolveRefs true, the attribute is followed to its final value, so
                // value.data holds the colour int itself.
                context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
                SpannableString spannableString = QuantityFormatter.buildIconSpannable(
                        context, text,
                        icons,
                        value.data, 6);
                binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hintNoItemsText.setText(spannableString);
                return unit;
            }
            case 1: {
                ((Double) obj).doubleValue();

                // Kind 1 expects a Double total, and the unboxing just above fails at once on any
                // other type or on null; the total is then passed to the bottom toolbar.
                FragmentExpensesBinding binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.bottomToolbar.updateTotal((Double) obj);
                return unit;
            }
            case 2: {
                ((Boolean) obj).booleanValue();
                FragmentExpensesBinding binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The adapter must already be set, because a null adapter gives a null count and
                // checkNotNull then throws.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                Integer num = adapter != null ? adapter.getItemCount() : null;
                Intrinsics.checkNotNull(num);
                // The hint shows only when the list has no rows and the flag is false. For
                // example, 0 rows with false shows it, while 0 rows with true, or 3 rows with
                // either value, hides it.
                if (num == 0 && !((Boolean) obj).booleanValue()) {
                    binding = fgmnt.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.hintNoItems.setVisibility(View.VISIBLE);
                } else {
                    binding = fgmnt.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.hintNoItems.setVisibility(View.GONE);
                }
                return unit;
            }
            default: {
                ((Long) obj).getClass();
                // Any kind other than 0, 1 or 2 lands here. The Long value is only type-checked,
                // and the selector is pointed at the all-lists entry built for this context.
                Context context = fgmnt.requireContext();
                FragmentExpensesBinding binding = fgmnt.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ListSelectView listSelectView = binding.topToolbar.getListSelectView();
                int selectionMode = ListSelectView.INITIAL_VALUE;
                listSelectView.selectList(ExpenseListDefaults.createAllListsEntity(context));
                return unit;
            }
        }
    }
}
