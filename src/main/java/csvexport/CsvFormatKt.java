package csvexport;

import android.content.Context;

import com.misarel.shoppinglist.db.ItemEntity;

import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Set;

import app.ui.QuantityFormatter;

import app.internal.CharUtil;

public abstract class CsvFormatKt {
	/**
     * Quotes the value when it contains a comma, a double quote or a line break,
     * or starts or ends with a space; inner double quotes are doubled.
     */
	public static String escapeCsv(String value) {
		// Any of these characters forces quoting. For example, say "hi" becomes "say ""hi""".
		// Leading or trailing spaces are quoted so they are kept. An empty string stays unquoted.
		if (StringsKt.indexOf(value, ',', 0, false) >= 0
				|| StringsKt.indexOf(value, '"', 0, false) >= 0
				|| StringsKt.indexOf(value, '\n', 0, false) >= 0
				|| StringsKt.indexOf(value, '\r', 0, false) >= 0
				|| (value.length() > 0 && CharUtil.charsMatch(value.charAt(0), ' ', false))
				|| (value.length() > 0 && CharUtil.charsMatch(value.charAt(StringsKt.getLastIndex(value)), ' ', false))) {
			return "\"" + StringsKt.replace(value, "\"", "\"\"", false) + "\"";
		}
		return value;
	}
	
	/**
     * Items whose id is in the set become folder rows with empty values;
     * items belonging to such a folder get the child marker.
     */
	public static CsvRow toCsvRow(ItemEntity entity,
												Context context,
													Set checkedIds,
														String currency,
															CsvConfig config) {
		boolean checked = checkedIds.contains(entity.getId());
		// A groupId of 0 means no group. An item whose own id is in the set is a folder, never a
		// child.
		boolean childOfChecked = !checked && entity.getGroupId() != 0L && checkedIds.contains(entity.getGroupId());
		String firstColumn;
		if (checked) {
			firstColumn = (config.folderMarker + " ") + entity.getText();
		} else if (childOfChecked) {
			firstColumn = (config.childMarker + " ") + entity.getText();
		} else {
			firstColumn = entity.getText();
		}
		if (checked) {
			return new CsvRow(firstColumn, "", "", "");
		}
		String quantity = QuantityFormatter.formatQuantity(context, entity.getQuantityReal(), entity.getMeasureUnit());
		// The price is divided by the quantity, rounded HALF_UP to 6 places: 10 / 3 gives
		// 3.333333. With a zero price or a non-positive quantity the column is left empty.
		BigDecimal pricePerUnit =
						entity.getPrice() != 0.0 && entity.getQuantityReal() > 0.0
						? BigDecimal.valueOf(entity.getPrice()).divide(
						BigDecimal.valueOf(entity.getQuantityReal()),
						6,
						RoundingMode.HALF_UP)
						: null;
		// The stored price is the total for the line. Zero leaves the column empty.
		BigDecimal totalCost = entity.getPrice() == 0.0
				? null : BigDecimal.valueOf(entity.getPrice());
		return new CsvRow(firstColumn, quantity, formatPrice(currency, pricePerUnit), formatPrice(currency, totalCost));
	}
	
	/** Formats a BigDecimal as a clean currency string, stripping trailing zeros. */
	public static final String formatPrice(String currency, BigDecimal price) {
		// zero is always written as "0", whatever its scale
		String rawNumber = price != null
				? (price.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : price.stripTrailingZeros()).toPlainString()
				: null;
		// 3.333333 stays as is and 2.500000 becomes "2.5". With currency "$" that is "$2.5". A
		// blank currency gives the bare number, and null gives "".
		String value = (rawNumber != null ? rawNumber : "");
		if (value.length() == 0) return "";
		if (StringsKt.isBlank(currency)) return value;
		return currency + value;
	}
}
