/*
 * Holds one currency as an immutable value of code, title string resource id and symbol, with
 * equality, hashing and a readable string built from all three fields.
 */
package app.language;


import kotlin.jvm.internal.Intrinsics;


public final class Currency {
    public final String code;
    public final int titleRes;
    public final String symbol;

    public Currency(int titleRes, String code, String symbol) {
        // A null code is rejected with an exception; symbol is not checked and may be null, which
        // the null-safe comparison in equals allows.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.titleRes = titleRes;
        this.symbol = symbol;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Currency)) {
            return false;
        }
        Currency currency = (Currency) obj;
        if (!Intrinsics.areEqual(this.code, currency.code)) {
            return false;
        }
        if (this.titleRes != currency.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbol, currency.symbol)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields that equals compares, so equal entries hash alike. A null
     * symbol contributes zero.
     */
    @Override
    public final int hashCode() {
        return (this.symbol == null ? 0 : this.symbol.hashCode()) + (this.code.hashCode() * 31 + this.titleRes) * 31;
    }

    @Override
    public final String toString() {
        // A null symbol prints as the text null, for example Currency(code=USD, titleRes=5,
        // symbol=null).
        return new StringBuilder("Currency(code=").append(this.code).append(", titleRes=")
                .append(this.titleRes).append(", symbol=").append(this.symbol).append(")").toString();
    }
}
