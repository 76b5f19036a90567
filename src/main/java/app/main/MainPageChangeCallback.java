package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import com.misarel.shoppinglist.databinding.ActivityMainBinding;

import tasks.PageSelectedTask;

/**
 * Clears any list selection when a page change starts, and posts the page-selected task
 * afterwards.
 */
public final class MainPageChangeCallback extends g6.h_2 {
    public final yg.r_2 pageState;
    public final MainActivity fragment;

    public MainPageChangeCallback(yg.r_2 pageState, MainActivity fragment) {
        this.pageState = pageState;
        this.fragment = fragment;
    }

    @Override
    public void a(int in) {
        yg.r_2 pState = this.pageState;
        switch (in) {
            case 0:
        pState.a = false;
                break;
            case 1:
                // pState.a latches on 1, so the selection is cleared once until 0 or 2 resets the
                // flag.
                if (!pState.a) {
                    if (this.fragment.selectionMode != null) {
                        SelectionToolbarController controller = this.fragment.selectionMode;
                        controller.clearSelection();
                    }
                    pState.a = true;
                }
                break;
            case 2:
                pState.a = false;
                break;
            default:
        }
    }

    @Override
    public void c(int in) {
        ActivityMainBinding binding = this.fragment.binding;
        // binding must already be set. The task then runs 200 ms later on the tab layout.
        if (binding == null) {
            yg.k_2.j("binding");
            throw null;
        }
        binding.tabLayout.postDelayed(new PageSelectedTask(this.fragment, in, 3), 200L);
    }
}
