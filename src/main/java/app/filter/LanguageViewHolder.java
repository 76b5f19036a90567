/*
 * Keeps a language row's binding, through which LanguageAdapter sets the name, the check mark and
 * the click listener.
 */
package app.filter;

import com.misarel.shoppinglist.databinding.TextRowLanguageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextRowLanguageBinding binding;

    public LanguageViewHolder(TextRowLanguageBinding textRowLanguageBinding) {
        super(textRowLanguageBinding.getRoot());
        this.binding = textRowLanguageBinding;
    }
}
