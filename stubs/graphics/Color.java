// Stand-in for Compose's Color value class as the release build exposes it to Java (a boxed
// colour with its packed value): app.ui.FabMenuItem and the FAB menu hold colours in it.
package graphics;

public final class Color {
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(" + value + ")";
    }
}
