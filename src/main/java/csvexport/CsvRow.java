/*
 * Immutable value for one exported CSV line with four text cells: product, quantity, unit price
 * and total. CsvFormatKt.toCsvRow builds these. Folder rows carry the marked product name and
 * empty strings in the other three cells.
 */
package csvexport;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each field holds text that is already formatted, with no CSV quoting yet.
 */
public final class CsvRow {
	public final String product;
	
	public final String quantity;
	
	public final String price;
	
	public final String total;
	
	public CsvRow(String product,
					String quantity,
						String price, String total) {
		this.product = product;
		this.quantity = quantity;
		this.price = price;
		this.total = total;
	}
	
	@Override public boolean equals(Object o) {
		return this == o || (o instanceof CsvRow
			&& Intrinsics.areEqual(product, ((CsvRow) o).product)
			&& Intrinsics.areEqual(quantity, ((CsvRow) o).quantity)
			&& Intrinsics.areEqual(price, ((CsvRow) o).price)
			&& Intrinsics.areEqual(total, ((CsvRow) o).total));
	}
	
	/**
	 * Calls hashCode on every field, so all four must be non-null. Empty cells must be "" rather
	 * than null.
	 */
	@Override public int hashCode() {
		int result = product.hashCode();
		result = 31 * result + quantity.hashCode();
		result = 31 * result + price.hashCode();
		result = 31 * result + total.hashCode();
		return result;
	}
	
	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("CsvRow(");
		sb.append("product=").append(product).append(", ");
		sb.append("quantity=").append(quantity).append(", ");
		sb.append("price=").append(price).append(", ");
		sb.append("total=").append(total);
		sb.append(")");
		return sb.toString();
	}
}
