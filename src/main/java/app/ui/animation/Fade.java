/*
 * A value type that pairs a fade alpha, fixed at 0.0, with a t_2 animation spec. It compares,
 * hashes and prints like a Kotlin data class, so two fades are equal exactly when their specs are
 * equal.
 */
package app.ui.animation;

import kotlin.jvm.internal.Intrinsics;

import v.t_2;

public final class Fade {
    public final t_2 animationSpec;

    public Fade(t_2 animationSpec) {
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Fade) {
            Fade fade = (Fade) obj;
            // alpha is the constant 0.0 on both sides
            if (Float.compare(0.0f, 0.0f) == 0 && Intrinsics.areEqual((Object) this.animationSpec, (Object) fade.animationSpec)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash follows the data-class pattern 31 * hash(alpha) + hash(spec), with alpha fixed
        // at 0.0. Equal specs therefore always give equal hashes.
        return this.animationSpec.hashCode() + (Float.hashCode(0.0f) * 31);
    }

    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ")";
    }
}
