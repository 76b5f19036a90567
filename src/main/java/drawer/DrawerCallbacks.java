package drawer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.misarel.shoppinglist.ui.activities.MainActivity;

/**
 * Drawer listener of the main screen (kind 1). While the drawer is open the lists observer
 * (ActionHandler 6) leaves the tabs alone, so the tabs are brought up to date once it closes.
 */
public final class DrawerCallbacks implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public final int kind;

    public DrawerCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        activity.updateTabs(activity.binding.viewPager);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
