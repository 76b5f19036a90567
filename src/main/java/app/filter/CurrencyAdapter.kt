package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language.Currency
import app.language.CurrencyManager
import com.misarel.shoppinglist.databinding.TextRowCurrencyBinding

/**
 * Rows of the currency screen (CurrencyFragment): flag and title. items is the fragment's own
 * list, refilled in place; a tapped row hands its currency to listener (RowClickListener kind 2).
 */
class CurrencyAdapter(
    @JvmField val items: List<Currency>,
    @JvmField val listener: (Currency) -> Any?
) : RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextRowCurrencyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextRowCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currency = items[position]
        holder.binding.currencyTitle.text = holder.itemView.context.getString(currency.titleRes)
        holder.binding.currencyFlag.setImageResource(CurrencyManager.getFlagResId(holder.itemView.context, currency.code))
        holder.binding.root.setOnClickListener(RowClickListener(this, 2, currency))
    }
}
