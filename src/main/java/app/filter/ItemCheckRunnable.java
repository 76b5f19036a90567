/*
 * Strikes through a row's text and plays the check animation, whose listener queues the item
 * change. Rows that are not on screen skip the animation but still queue the change.
 */
package app.filter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.TextRowItemBinding;
import com.misarel.shoppinglist.db.ItemEntity;

public final class ItemCheckRunnable implements Runnable {
    public final ItemViewHolder holder;
    public final ItemEntity item;
    public final boolean wasChecked;

    public ItemCheckRunnable(ItemEntity itemEntity, ItemViewHolder itemViewHolder, boolean checked) {
        this.holder = itemViewHolder;
        this.item = itemEntity;
        this.wasChecked = checked;
    }

    @Override
    public final void run() {
        ItemViewHolder itemViewHolder = this.holder;
        TextRowItemBinding binding = itemViewHolder.binding;
        // The view state is read before anything changes; all four conditions must hold for the
        // animation to run.
        boolean visible = binding.getRoot().getVisibility() == View.VISIBLE;
        boolean hasSize = binding.getRoot().getWidth() > 0 && binding.getRoot().getHeight() > 0;
        boolean laidOut = binding.getRoot().isLaidOut();
        boolean attached = binding.getRoot().isAttachedToWindow();
        // The strike-through is applied in both branches, animated or not.
        itemViewHolder.strikeCheckedText();
        Animation animation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.item_check);
        Animation.AnimationListener listener = new ItemAnimationListener(this.item, itemViewHolder, this.wasChecked);
        animation.setAnimationListener(listener);
        // only animate a row that is actually shown
        if (visible && hasSize && laidOut && attached) {
            // Clearing first drops any animation still attached to this row before the new one
            // starts.
            binding.getRoot().clearAnimation();
            binding.getRoot().startAnimation(animation);
        } else {
            // A row that is not shown gets no animation, so the listener is run directly to apply
            // the change.
            listener.onAnimationStart(animation);
            listener.onAnimationEnd(animation);
        }
    }
}
