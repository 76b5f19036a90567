/*
 * Fills a 101-entry table at class load by sampling a pair of cubic curves at the inputs 0.00,
 * 0.01 … 1.00. a(f) then reads the table back piecewise. It clamps the input, finds its
 * one-hundredth segment and returns a FlingResult holding the curve value and that segment's
 * slope.
 */
package app.ui.animation;

import app.internal.m7_2;

public abstract class b_2 {
    // similarily to Bezier easing
    public static final float[] a = new float[101];

    static {
        float[] fArr = new float[101];
        float f = 0.0f;
        float f2 = 0.0f;
        // The bisection lower bounds f and f2 are not reset between steps. Because the targets
        // rise with i, each lower bound stays below the next solution.
        for (int i = 0; i < 100; i++) {
            float f3 = ((float) i) / ((float) 100);
            float f4 = 1.0f;
            float f5;
            float f6;
            float f7;
            float f8;
            // bisection for the curve parameter whose value matches f3
            while (true) {
                f5 = ((f4 - f) / 2.0f) + f;
                f6 = 1.0f - f5;
                f7 = f5 * 3.0f * f6;
                f8 = f5 * f5 * f5;
                // Both curves have the form 3t(1-t)((1-t)p + tq) + t³. This one, with p = 0.175
                // and q = 0.35, is solved for t. The same form with p = 0.5 and q = 1.0 then gives
                // the value stored in a.
                float f9 = (((f5 * 0.35000002f) + (f6 * 0.175f)) * f7) + f8;
                // The search ends once the curve is within 1e-5 of the target. Otherwise the half
                // of the interval that still holds the target is kept.
                if (((double) Math.abs(f9 - f3)) < 1.0E-5d) {
                    break;
                } else if (f9 > f3) {
                    f4 = f5;
                } else {
                    f = f5;
                }
            }
            a[i] = (((f6 * 0.5f) + f5) * f7) + f8;
            float f10 = 1.0f;
            float f11;
            float f12;
            float f13;
            float f14;
            while (true) {
                f11 = ((f10 - f2) / 2.0f) + f2;
                f12 = 1.0f - f11;
                f13 = f11 * 3.0f * f12;
                f14 = f11 * f11 * f11;
                float f15 = (((f12 * 0.5f) + f11) * f13) + f14;
                if (((double) Math.abs(f15 - f3)) < 1.0E-5d) {
                    break;
                } else if (f15 > f3) {
                    f10 = f11;
                } else {
                    f2 = f11;
                }
            }
            fArr[i] = (((f11 * 0.35000002f) + (f12 * 0.175f)) * f13) + f14;
        }
        fArr[100] = 1.0f;
        // The loop stops at i = 99, so the end entry is set here. a(f) reads a[i + 1] when i is
        // 99, so this entry must exist.
        a[100] = 1.0f;
    }

    public static FlingResult a(float f) {
        float clamp = m7_2.d(f, 0.0f, 1.0f);
        // For example, f = 0.255 gives i = 25 and a slope of (a[26] - a[25]) / 0.01. The value
        // then comes from j6.s_2.e with the clamped input, 0.25, that slope and a[25]. An f of 1.0
        // or more gives i = 100, which skips the lookup and returns value 1.0 with slope 0.0.
        int i = (int) (100 * clamp);
        boolean z = i < 100;
        float f2 = 0.0f;
        float f3 = 1.0f;
        if (z) {
            float f4 = ((float) i) / ((float) 100);
            int i2 = i + 1;
            float f5 = a[i];
            f2 = (a[i2] - f5) / ((((float) i2) / ((float) 100)) - f4);
            f3 = j6.s_2.e(clamp, f4, f2, f5);
        }
        return new FlingResult(f3, f2);
    }
}
