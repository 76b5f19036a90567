/*
 * An immutable record of a fling's initial velocity, distance and duration. Equality and hashing
 * cover all three.
 */
package app.ui.animation;

public final class FlingInfo {
    public final float initialVelocity;

    public final long duration;
    public final float distance;


    /**
     * The constructor takes velocity, distance and duration in that order, which differs from the
     * order the fields are declared in.
     */
    public FlingInfo(float f, float f2, long j) {
        this.initialVelocity = f;
        this.distance = f2;
        this.duration = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Floats are compared with Float.compare rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This stays consistent with Float.hashCode in hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    public final int hashCode() {
        // The velocity hash times 31 and the distance go through sb.a_2.a, and the duration's hash
        // is added on top.
        return Long.hashCode(this.duration) + sb.a_2.a(Float.hashCode(this.initialVelocity) * 31, this.distance, 31);
    }

    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
