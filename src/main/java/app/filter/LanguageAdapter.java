/*
 * Lists languages as rows, each item being a string resource id that serves both as the shown name
 * and as the selection key. selectedId holds the resource id of the chosen language, and binding
 * shows a check mark only on the matching row. Each row's LanguageClickListener updates
 * selectedId, rebinds the old and new rows and passes the language code to onSelected.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misarel.shoppinglist.databinding.TextRowLanguageBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    /**
     * May be null, in which case no row shows the check mark.
     */
    public Integer selectedId;
    public final androidx.lifecycle.b1_2 onSelected;

    public LanguageAdapter(ArrayList arrayList, Integer num, androidx.lifecycle.b1_2 callback) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.selectedId = num;
        this.onSelected = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        // The stored value is a resource id, not a position; the same id is compared with
        // selectedId below.
        int stringRes = ((Number) this.items.get(position)).intValue();
        View view = languageViewHolder.itemView;
        String string = view.getContext().getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TextRowLanguageBinding textRowLanguageBinding = languageViewHolder.binding;
        textRowLanguageBinding.languageName.setText(string);
        ImageView imageView = textRowLanguageBinding.languageCheck;
        Integer num = this.selectedId;
        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the selection changes.
        imageView.setVisibility((num == null || stringRes != num.intValue()) ? View.INVISIBLE : View.VISIBLE);
        // The listener's position parameter receives the resource id and its index parameter
        // receives the row position.
        textRowLanguageBinding.languageLayout.setOnClickListener(new LanguageClickListener(stringRes, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextRowLanguageBinding textRowLanguageBindingInflate = TextRowLanguageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(textRowLanguageBindingInflate, "inflate(...)");
        return new LanguageViewHolder(textRowLanguageBindingInflate);
    }
}
