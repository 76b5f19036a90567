// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package jsoninternal;

import java.math.BigDecimal;

public final class NumberStrings {
    public static BigDecimal parseBigDecimal(String value) {
        checkNumberString(value);
        return new BigDecimal(value);
    }

    /** Refuses text too long to parse as a number. */
    public static void checkNumberString(String value) {
        if (value.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + value.substring(0, 30) + "...");
        }
    }
}
