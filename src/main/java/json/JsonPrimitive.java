/*
 * Immutable JSON primitive wrapping one non-null Boolean, Number or String. equals and hashCode
 * compare numbers by value rather than by Java type. Whole-number types compare exactly; a pair of
 * BigDecimals compares with compareTo; any other pair of numbers compares as doubles. asString,
 * asNumber and asBigInteger convert between these forms. asNumber wraps a string in
 * LazilyParsedNumber.
 */
package json;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import jsoninternal.LazilyParsedNumber;
import jsoninternal.NumberStrings;

public final class JsonPrimitive extends JsonElement {
	public final Serializable value;
	
	public JsonPrimitive(Boolean bool) {
		this.value = Objects.requireNonNull(bool);
	}
	
	public JsonPrimitive(Number number) {
		this.value = Objects.requireNonNull(number);
	}
	
	public JsonPrimitive(String string) {
		this.value = Objects.requireNonNull(string);
	}
	
	/**
	 * BigDecimal, Double, Float and LazilyParsedNumber count as non-integral even when they hold a
	 * whole number. Strings and booleans are never integral.
	 */
	public static boolean isIntegral(JsonPrimitive primitive) {
		Serializable value = primitive.value;
		if (value instanceof Number) {
			Number number = (Number) value;
			return number instanceof BigInteger
			       || number instanceof Long
			       || number instanceof Integer
			       || number instanceof Short
			       || number instanceof Byte;
		}
		return false;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact class, so a subclass instance is never equal.
		if (obj == null || obj.getClass() != JsonPrimitive.class) {
			return false;
		}
		JsonPrimitive that = (JsonPrimitive) obj;
		Serializable thisPrimitive = value;
		Serializable thatPrimitive = that.value;
		
		if (thisPrimitive == null) {
			return thatPrimitive == null;
		}
		
		// If either side is a BigInteger, both are compared as BigInteger; otherwise both go
		// through long. For example, Integer 1 equals Long 1.
		if (isIntegral(this) && isIntegral(that)) {
			if (thisPrimitive instanceof BigInteger || thatPrimitive instanceof BigInteger) {
				return this.asBigInteger().equals(that.asBigInteger());
			}
			return this.asNumber().longValue() == that.asNumber().longValue();
		} else if (thisPrimitive instanceof Number && thatPrimitive instanceof Number) {
			boolean isThisBigDecimal = thisPrimitive instanceof BigDecimal;
			boolean isAnotherBigDecimal = thatPrimitive instanceof BigDecimal;
			if (isThisBigDecimal && isAnotherBigDecimal) {
				BigDecimal thisDecimal = isThisBigDecimal ? (BigDecimal) thisPrimitive : NumberStrings.parseBigDecimal(this.asString());
				BigDecimal thatDecimal = isAnotherBigDecimal ? (BigDecimal) thatPrimitive : NumberStrings.parseBigDecimal(that.asString());
				return thisDecimal.compareTo(thatDecimal) == 0;
			} else {
				double a;
				if (thisPrimitive instanceof Number) {
					a = this.asNumber().doubleValue();
				} else {
					a = Double.parseDouble(this.asString());
				}
				double b;
				if (thatPrimitive instanceof Number) {
					b = that.asNumber().doubleValue();
				} else {
					b = Double.parseDouble(that.asString());
				}
				return a == b || (Double.isNaN(a) && Double.isNaN(b));
			}
		} else {
			// Strings and booleans use their own equals, so the number 1 never equals the string
			// "1".
			return thisPrimitive.equals(thatPrimitive);
		}
	}
	
	@Override
	public String asString() {
		Serializable value = this.value;
		if (value instanceof String) {
			return (String) value;
		} else if (value instanceof Number) {
			return asNumber().toString();
		} else if (value instanceof Boolean) {
			return ((Boolean) value).toString();
		}
		// Unreachable through the constructors, which accept only the three supported types.
		throw new AssertionError("Unexpected value type: " + value.getClass());
	}
	
	@Override
	public int hashCode() {
		Serializable value = this.value;
		if (value == null) {
			return 31;
		}
		// Integral values are hashed from their double bits, so Integer 1, Long 1 and Double 1.0
		// hash alike, matching equals.
		if (isIntegral(this)) {
			long longValue = Double.doubleToLongBits(this.asNumber().doubleValue());
			return (int) (longValue ^ (longValue >>> 32));
		} else if (value instanceof Number) {
			// Other numbers are hashed from their double bits, so BigDecimal 1.0 and 1.00 hash
			// alike. Adding 0.0 turns -0.0 into 0.0, which equals treats as equal.
			long longValue = Double.doubleToLongBits(this.asNumber().doubleValue() + 0.0);
			return (int) (longValue ^ (longValue >>> 32));
		}
		return value.hashCode();
	}
	
	/**
	 * A non-integral number such as Double 2.5 becomes "2.5" here, and the BigInteger constructor
	 * then throws a NumberFormatException.
	 */
	public BigInteger asBigInteger() {
		Serializable value = this.value;
		if (value instanceof BigInteger) {
			return (BigInteger) value;
		} else if (isIntegral(this)) {
			return BigInteger.valueOf(asNumber().longValue());
		}
		String string = asString();
		NumberStrings.checkNumberString(string);
		return new BigInteger(string);
	}
	
	/**
	 * A Boolean value throws here, so asBigInteger and hashCode must not reach this for booleans.
	 * Both check isIntegral or instanceof Number first.
	 */
	public Number asNumber() {
		Serializable numberOrString = this.value;			
		if (numberOrString instanceof Number) {
			return (Number) numberOrString;
		} else if (numberOrString instanceof String) {
			return new LazilyParsedNumber((String) numberOrString);
		}
		throw new UnsupportedOperationException("Primitive is neither a number nor a string");
	}
}
