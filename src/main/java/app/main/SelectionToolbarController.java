/*
 * Switches an activity between its normal top bar and a selection toolbar, on behalf of a
 * SelectionToolbarOwner held weakly. setup must run first: it looks up the four views, rebuilds
 * the selection menu and wires the cancel icon back to handleClick. clearSelection asks the
 * owner's ListHolder whether selection mode is on, clears that holder and calls exitSelectionMode.
 * exitSelectionMode restores the views and tells the owner, but only while selectionStarted is
 * true. setSelectionCount writes the count label.
 */
package app.main;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import app.filter.ListHolder;
import app.ui.listeners.ClickDispatcher;
import search.SearchToolbar;

import com.misarel.shoppinglist.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;


public final class SelectionToolbarController {

    /**
     * Main top bar (R.id.topAppBar), made visible again on exit.
     */
    public Toolbar toolbar;

    public TextView selectionCountView;
    /**
     * Declared as Toolbar but cast to SearchToolbar in exitSelectionMode, so the R.id.top_toolbar
     * view must be one or that cast throws.
     */
    public Toolbar searchToolbar;
    public Toolbar selectionToolbar;
    /**
     * Starts false and no method here changes it, so exitSelectionMode acts only after other code
     * sets this public field to true.
     */
    public boolean selectionStarted = false;
    /**
     * Weak, so the controller does not keep the owner alive; each read checks for null.
     */
    public final WeakReference host;

    public SelectionToolbarController(SelectionToolbarOwner  host) {
        this.host = new WeakReference<>(host);
    }

    public final void clearSelection() {
        // Trace: a collected owner gives false and nothing happens, and a holder reporting false
        // also does nothing; only a true report clears and exits.
        if (isSelectionActive()) {
            SelectionToolbarOwner owner = (SelectionToolbarOwner) this.host.get();
            // Fetched again because the owner can be collected between the two reads.
            if (owner != null) {
                ListHolder listHolder = owner.getListHolder();
                if (listHolder != null) {
                    listHolder.clearSelection();
                }
            }
            exitSelectionMode();
        }
    }

    public final void exitSelectionMode() {
        // Views change and the owner hears of the exit only while selectionStarted is true.
        // Otherwise this is a no-op.
        if (this.selectionStarted) {
            // Each view field is filled by setup; reaching here before setup throws
            // UninitializedPropertyAccessException.
            Toolbar toolbar = this.toolbar;
            if (toolbar == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            toolbar.setVisibility(View.VISIBLE);
            Toolbar searchToolbar = this.searchToolbar;
            if (searchToolbar == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchToolbar");
                throw null;
            }
            ((SearchToolbar) searchToolbar).reset();
            Toolbar selectionToolbar = this.selectionToolbar;
            if (selectionToolbar == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                throw null;
            }
            selectionToolbar.setVisibility(View.GONE);
            // Told only after all three views have changed, so the owner sees the restored
            // toolbars.
            SelectionToolbarOwner owner = (SelectionToolbarOwner) this.host.get();
            if (owner != null) {
                owner.setSelectionMode(false);
            }
        }
    }

    /** The selection toolbar's cancel icon (ClickDispatcher 3): ends the selection. */
    public final void handleClick() {
        clearSelection();
    }

    /**
     * Reports the local flag, which can differ from isSelectionActive, since that one asks the
     * owner's ListHolder.
     */
    public final boolean isSelectionStarted() {
        return this.selectionStarted;
    }

    /** Leaves search and selection mode (see exitSelectionMode). */
    public final void closeSearch() {
        exitSelectionMode();
    }

    /** Ends the selection: clears it and leaves selection mode. */
    public final void finish() {
        clearSelection();
    }

    public final boolean isSelectionActive() {
        // Unboxes the holder's Boolean; a gone owner, a null holder or a null value all yield
        // false.
        SelectionToolbarOwner owner = (SelectionToolbarOwner) this.host.get();
        Boolean val;
        if (owner != null) {
            ListHolder listHolder = owner.getListHolder();
            if (listHolder != null) {
                val = listHolder.isSelectionMode();
                if (val != null) {
                    return val;
                }
            }
        }
        val = false;
        return val;
    }

    /**
     * Takes the activity whose layout holds the four views, plus the menu resource for the
     * selection toolbar and its item listener.
     */
    public final void setup(Activity toolbarFragment, int menuRes, Toolbar.OnMenuItemClickListener menuListener) {
        View findViewById = toolbarFragment.findViewById(R.id.topAppBar);
        // Throws when an id is missing from the activity's current layout, so the content view
        // must be set before setup.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.toolbar = (Toolbar) findViewById;
        View findViewById2 = toolbarFragment.findViewById(R.id.selection_toolbar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.selectionToolbar = (Toolbar) findViewById2;
        View findViewById3 = toolbarFragment.findViewById(R.id.top_toolbar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.searchToolbar = (Toolbar) findViewById3;
        View findViewById4 = toolbarFragment.findViewById(R.id.selection_count);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectionCountView = (TextView)findViewById4;
        Toolbar toolbar = this.selectionToolbar;
        if (toolbar != null) {
            // Cleared before inflating, so a repeated setup does not add the menu items twice.
            toolbar.getMenu().clear();
            Toolbar toolbar2 = this.selectionToolbar;
            if (toolbar2 != null) {
                toolbar2.inflateMenu(menuRes);
                Toolbar toolbar3 = this.selectionToolbar;
                if (toolbar3 != null) {
                    toolbar3.setOnMenuItemClickListener(menuListener);
                    Toolbar toolbar4 = this.selectionToolbar;
                    if (toolbar4 != null) {
                        toolbar4.setOnMenuItemClickListener(menuListener);
                        TypedValue tv = new TypedValue();
                        Resources.Theme theme = toolbarFragment.getTheme();
                        // resolveAttribute with resolveRefs true follows references, so tv.data
                        // holds the resolved value used as the tint.
                        theme.resolveAttribute(R.attr.colorPrimaryVariant, tv, true);
                        int colorOnSurfaceVariantFromTheme = tv.data;
                        Toolbar tool = this.selectionToolbar;
                        if (tool != null) {
                            Drawable drawable = tool.getOverflowIcon();
                            // Skipped when the toolbar has no overflow icon.
                            if (drawable != null) {
                                Drawable drawable2 = drawable;
                                drawable2.setTint(colorOnSurfaceVariantFromTheme);
                            }
                            Toolbar tool2 = this.selectionToolbar;
                            if (tool2 != null) {
                                SelectionToolbarController controller = this;
                                tool2.setNavigationIcon(R.drawable.ic_selection_cancel);
                                Toolbar tool3 = this.selectionToolbar;
                                if (tool3 != null) {
                                    ClickDispatcher cancelListener = new ClickDispatcher(3, controller);
                                    tool3.setNavigationOnClickListener(cancelListener);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionToolbar");
            throw null;
        }
    }

    /**
     * Formats with the default locale via %d, so 3 becomes "3" (digits may follow the locale),
     * then makes the label visible; throws if setup has not run.
     */
    public final void setSelectionCount(int i) {
        TextView textView = this.selectionCountView;
        if (textView != null) {
            textView.setText(String.format("%d", Arrays.copyOf(new Object[]{
                    Integer.valueOf(i)
            }, 1)));
            View targetView = this.selectionCountView;
            if (targetView != null) {
                targetView.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionCountTextView");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionCountTextView");
            throw null;
        }
    }
}
