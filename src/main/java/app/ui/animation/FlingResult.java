/*
 * An immutable pair of a distance coefficient and a velocity coefficient. b_2.a returns it as the
 * curve value and slope at a point, and it has value equality over both fields.
 */
package app.ui.animation;

public final class FlingResult {
    /**
     * The value read from the curve table, 1.0 at the end of the curve.
     */
    public final float distanceCoefficient;
    /**
     * The slope of the table segment the input falls in, 0.0 at the end of the curve.
     */
    public final float velocityCoefficient;

    public FlingResult(float f, float f2) {
        this.distanceCoefficient = f;
        this.velocityCoefficient = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, matching
        // Float.hashCode below.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    public final int hashCode() {
        // The hash is 31 * hash(distanceCoefficient) + hash(velocityCoefficient), so swapping the
        // two values changes it.
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FlingResult(distanceCoefficient=");
        stringBuilder.append(this.distanceCoefficient);
        stringBuilder.append(", velocityCoefficient=");
        return sb.a_2.j(stringBuilder, this.velocityCoefficient, ')');
    }
}
