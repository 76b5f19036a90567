/*
 * Plays animators together in an AnimatorSet after prepending an empty ValueAnimator that lasts
 * until the latest child ends.
 */
package app.internal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSetUtil {
    public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long longest = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // A child's end time is its delay plus its duration, so children at (100, 200) and (0,
            // 250) give a padding of 300.
            longest = Math.max(longest, animator.getStartDelay() + animator.getDuration());
        }
        // An empty animator spanning the longest child keeps the set running for its full length.
        Animator padding = ValueAnimator.ofInt(0, 0);
        padding.setDuration(longest);
        // The padding is prepended to the caller's own list, which changes that list.
        arrayList.add(0, padding);
        animatorSet.playTogether(arrayList);
    }
}
