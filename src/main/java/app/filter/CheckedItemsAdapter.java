/*
 * Shows checked purchases in a RecyclerView and reports their summed price. updateTotal picks the
 * source list (allItems, or filteredItems while a query is set) and narrows it to the selected
 * list when one is set. It stores the result in visibleItems and sends the total to totalListener.
 * getItemCount, onBindViewHolder and getCheckedTime all read visibleItems, so rows match whatever
 * updateTotal last computed. Binding draws a price in the theme's primary colour only for items
 * that are both highlighted and checked, and a long press hands the bound row position to
 * ItemLongClickListener.
 */
package app.filter;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import app.fragments.ExpensesFragment;
import app.fragments.ExpensesUpdateListener;
import app.ui.ImageViewUtils;
import app.ui.QuantityFormatter;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.TextRowCheckedItemBinding;
import com.misarel.shoppinglist.db.CheckedItemEntity;
import com.misarel.shoppinglist.db.ListEntity;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CheckedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Selected list; while it is null, or its id is below -1, updateTotal does not narrow the
     * source list.
     */
    public ListEntity list;
    /**
     * Receives the total from updateTotal, which throws NullPointerException if this is still null
     * when it runs.
     */
    public ExpensesUpdateListener totalListener;
    public final ExpensesFragment callbacks;
    public List<CheckedItemEntity> allItems;
    /**
     * Items whose price is drawn in the primary colour, provided they are also checked; membership
     * is tested with contains, so it relies on the entity's equals.
     */
    public List highlighted;
    /**
     * An empty query makes updateTotal read allItems; any other value makes it read filteredItems.
     */
    public String filterQuery;
    /**
     * Rows actually shown, rebuilt by updateTotal; every position given to binding and
     * getCheckedTime indexes into this list.
     */
    public List visibleItems;
    public List<CheckedItemEntity> filteredItems;

    public CheckedItemsAdapter(ExpensesFragment expensesFragment) {
        this.callbacks = expensesFragment;
        // The three read-only fields share one immutable empty list, so the adapter shows no rows
        // until they are replaced; filteredItems gets its own mutable list instead.
        List emptyList1 = CollectionsKt.emptyList();
        this.allItems = emptyList1;
        this.highlighted = emptyList1;
        this.filterQuery = "";
        this.visibleItems = emptyList1;
        this.filteredItems = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckedItemViewHolder checkedItemViewHolder = (CheckedItemViewHolder) viewHolder;
        View view = checkedItemViewHolder.itemView;
        CheckedItemEntity item = (CheckedItemEntity) this.visibleItems.get(position);
        // Highlight state is checked on each bind, so a change to highlighted only shows once the
        // row is rebound.
        boolean contains = this.highlighted.contains(item);
        Intrinsics.checkNotNullParameter(item, "item");
        TextRowCheckedItemBinding binding = checkedItemViewHolder.binding;
        binding.setItem(item);
        double itemPrice = item.getItemPrice();
        int mask = 2 & 0;
        // A zero or negative price hides the price and its coin icon.
        if (itemPrice > 0.0d) {
            // Highlighted and checked items get the primary colour, a cleared strike-through and
            // an untinted coin; every other priced item takes the struck-out, greyed branch.
            if (contains && item.getChecked()) {
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                int primaryColor = typedValue.data;
                TextView textView = binding.itemPrice;
                // -17 is the complement of Paint.STRIKE_THRU_TEXT_FLAG (16), so this clears a
                // strike-through left behind by a recycled row that took the other branch.
                textView.setPaintFlags(textView.getPaintFlags() & (-17));
                binding.itemPrice.setText(QuantityFormatter.formatNumber(item.getItemPrice()));
                binding.itemPrice.setTextColor(primaryColor);
                binding.itemPriceSign.setColorFilter((ColorFilter) null);
            } else {
                Context context2 = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(R.attr.colorHistoryUnchecked, typedValue2, true);
                int uncheckedColor = typedValue2.data;
                TextView textView2 = binding.itemPrice;
                // strike-through for prices of items that are no longer checked
                textView2.setPaintFlags(16 | textView2.getPaintFlags());
                binding.itemPrice.setTextColor(uncheckedColor);
                binding.itemPrice.setText(QuantityFormatter.formatNumber(item.getItemPrice()));
                // SRC_IN recolours the coin icon's opaque pixels with the unchecked colour,
                // matching the struck-out price.
                binding.itemPriceSign.setColorFilter(uncheckedColor, PorterDuff.Mode.SRC_IN);
            }
            binding.itemPrice.setVisibility(View.VISIBLE);
            binding.itemPriceSign.setVisibility(View.VISIBLE);
            binding.itemPrice.setText(QuantityFormatter.formatNumber(item.getItemPrice()));
        } else {
            binding.itemPrice.setVisibility(View.GONE);
            binding.itemPriceSign.setVisibility(View.GONE);
        }
        // A list id of -1 shows the localized misc label instead of the stored list name;
        // updateTotal also keeps such items when the selected list's id is -1.
        if (item.getListId() == -1) {
            binding.textList.setText(binding.getRoot().getContext().getString(R.string.expenses_misc));
        } else {
            binding.textList.setText(item.getListName());
        }
        // Quantities below 0.001, such as 0 or 0.0005, hide the quantity and its sign; 0.001 and
        // above are formatted with the item's measure unit.
        if (item.getQuantityReal() < 0.001d) {
            binding.itemQuantity.setVisibility(View.GONE);
            binding.itemQuantitySign.setVisibility(View.GONE);
        } else {
            binding.itemQuantity.setVisibility(View.VISIBLE);
            binding.itemQuantitySign.setVisibility(View.VISIBLE);
            TextView textView3 = binding.itemQuantity;
            Context context3 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            textView3.setText(QuantityFormatter.formatQuantity(context3, item.getQuantityReal(), item.getMeasureUnit()));
        }
        ImageView imageView = binding.itemPriceSign;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemPriceSign");
        // The coin icon is resized to the small-icon text dimension on every bind, whichever price
        // branch ran.
        ImageViewUtils.setSizedIcon(imageView, R.drawable.ic_coin_small, view.getResources().getDimension(R.dimen.text_size_content_small_icon));
        // The listener keeps the position from bind time, which is the row's index in visibleItems
        // when it was bound.
        view.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        TextRowCheckedItemBinding textRowCheckedItemBindingInflate = TextRowCheckedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(textRowCheckedItemBindingInflate, "inflate(...)");
        return new CheckedItemViewHolder(textRowCheckedItemBindingInflate);
    }

    @Override
    public final Filter getFilter() {
        return new ShoppingListFilter(this, 2);
    }

    /**
     * Reads visibleItems, so position must be a current position in the shown list.
     */
    public final long getCheckedTime(int position) {
        return ((CheckedItemEntity) this.visibleItems.get(position)).getCheckedTime();
    }

    public final void updateTotal() {
        List source;
        if (this.filterQuery.length() == 0) {
            source = this.allItems;
        } else {
            source = this.filteredItems;
        }
        // toMutableList makes a new list, so visibleItems is a separate copy of allItems or
        // filteredItems even when no list narrowing applies.
        List items = CollectionsKt.toMutableList((java.util.Collection) source);
        ListEntity listEntity = this.list;
        // Example: with the selected list id 5, an item with list id 5 is kept, and so is one
        // whose list name equals the list's name even if its id differs.
        if (listEntity != null && listEntity.getId() >= -1) {
            ArrayList arrayList = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                CheckedItemEntity checkedItemEntity = (CheckedItemEntity) next;
                ListEntity listEntity2 = this.list;
                // keep items of the selected list, matched by id or by name
                if ((listEntity2 != null && checkedItemEntity.getListId() == listEntity2.getId()) || Intrinsics.areEqual(checkedItemEntity.getListName(), listEntity2 != null ? listEntity2.getName() : null)) {
                    arrayList.add(next);
                }
            }
            items = arrayList;
        }
        // getItemCount and onBindViewHolder read this new list; this method does not itself notify
        // the RecyclerView.
        this.visibleItems = items;
        ExpensesUpdateListener expensesUpdateListener = this.totalListener;
        Intrinsics.checkNotNull(expensesUpdateListener);
        Iterator it2 = this.visibleItems.iterator();
        // The total covers visibleItems, so both the query and the list narrowing affect it; for
        // example, prices 2.5, 0 and 1.25 sum to 3.75. Negative prices are added as they are,
        // although binding hides them.
        double itemPrice = 0.0d;
        while (it2.hasNext()) {
            itemPrice += ((CheckedItemEntity) it2.next()).getItemPrice();
        }
        expensesUpdateListener.invoke(Double.valueOf(itemPrice));
    }
}
