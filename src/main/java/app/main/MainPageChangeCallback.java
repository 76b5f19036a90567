/*
 * ViewPager2 callback for MainActivity's pages. Scroll-state changes drive a shared flag, so a
 * drag ends any active selection once per gesture. Each page selection posts a DeferredUiAction of
 * kind 3, carrying the page index, to the tab layout 200 ms later.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import com.misarel.shoppinglist.databinding.ActivityMainBinding;

import app.ui.dispatch.DeferredUiAction;

public final class MainPageChangeCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    /**
     * Passed in rather than created here, so the creator can hold the same flag.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef pageState;
    public final MainActivity fragment;

    public MainPageChangeCallback(kotlin.jvm.internal.Ref.BooleanRef pageState, MainActivity fragment) {
        this.pageState = pageState;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int in) {
        kotlin.jvm.internal.Ref.BooleanRef pState = this.pageState;
        // ViewPager2 scroll states: 0 idle, 1 dragging, 2 settling.
        switch (in) {
            case 0:
        pState.element = false;
                break;
            case 1:
                // pState.element latches on 1, so the selection is cleared once until 0 or 2 resets the
                // flag.
                if (!pState.element) {
                    // selectionMode may still be null, in which case only the flag is set.
                    if (this.fragment.selectionMode != null) {
                        SelectionToolbarController controller = this.fragment.selectionMode;
                        controller.clearSelection();
                    }
                    pState.element = true;
                }
                break;
            case 2:
                pState.element = false;
                break;
            default:
        }
    }

    @Override
    public void onPageSelected(int in) {
        ActivityMainBinding binding = this.fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Throws if binding is unset. Each selection posts its own action, so quick swipes can
        // queue several.
        binding.tabLayout.postDelayed(new DeferredUiAction(this.fragment, in, 3), 200L);
    }
}
