/*
 * Value object for one menu entry: an icon resource id, a label, three colors and a click action.
 * FabMenuItems reads its color values and FabItemText its iconRes. Equality and hashing cover all
 * six fields, including the click action.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import graphics.Color;
import hashing.HashCodes;

public final class FabMenuItem {
    public final Color backgroundColor;
    public final Function0 onClick;
    public final Color iconTint;
    public final Color textColor;
    public final String label;
    public final int iconRes;

    public FabMenuItem(int i, String str, Color color, Color color2, Color color3, Function0 callback) {
        int i2 = i;
        String str2 = str;
        Color color4 = color;
        Color color5 = color2;
        Color color6 = color3;
        Function0 onClick = callback;
        // Only onClick is null-checked. A null label or color is accepted here, but then throws
        // NullPointerException in equals or hashCode.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.iconRes = i2;
        this.label = str2;
        this.backgroundColor = color4;
        this.textColor = color5;
        this.iconTint = color6;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FabMenuItem)) {
            return false;
        }
        FabMenuItem other = (FabMenuItem) obj;
        // The colors are compared with Color.equals, while onClick uses Intrinsics.areEqual. Two
        // items differing only in their click action are therefore unequal.
        return this.iconRes == other.iconRes && this.label.equals(other.label) && this.backgroundColor.equals(other.backgroundColor) && this.textColor.equals(other.textColor) && this.iconTint.equals(other.iconTint) && Intrinsics.areEqual(this.onClick, other.onClick);
    }

    @Override
    public final int hashCode() {
        // Folds iconRes, the label hash and the three colors' raw long values with multiplier 31
        // through HashCodes.combine. The onClick hash is then added at the end rather than
        // multiplied in.
        int hash = HashCodes.combine(HashCodes.combine(HashCodes.combine((Integer.hashCode(this.iconRes) * 31 + this.label.hashCode()) * 31, 31, this.backgroundColor.value), 31, this.textColor.value), 31, this.iconTint.value);
        return this.onClick.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The text begins with "Res(", the same prefix ResourceIcon prints, so the two types
        // differ here only in the fields listed.
        return "Res(iconRes=" + this.iconRes + ", label=" + this.label + ", backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ", iconTint=" + this.iconTint + ", onClick=" + this.onClick + ')';
    }
}
