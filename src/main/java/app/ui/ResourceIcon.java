/*
 * Value type for a FabIcon identified by a resource id. Equality, hashing and the text form depend
 * only on iconRes, so two instances with the same id are interchangeable.
 */
package app.ui;

public final class ResourceIcon implements FabIcon {
    public final int iconRes;

    public ResourceIcon(int i) {
        this.iconRes = i;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconRes);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ResourceIcon) && this.iconRes == ((ResourceIcon) obj).iconRes);
    }

    @Override
    public final String toString() {
        return "Res(iconRes=" + this.iconRes + ")";
    }
}
