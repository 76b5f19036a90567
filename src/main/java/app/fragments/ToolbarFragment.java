package app.fragments;

import ads.AdManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.toolbar.callbacks.AdToolbar;

/**
 * Base fragment class that manages the lifecycle of ad units and toolbars.
 *
 * Subclasses provide a specific [AdToolbar] via [getToolbar]. This base handles:
 *  - Creating a [AdManager] when the fragment is first resumed.
 *  - Pausing/resuming ads in sync with the fragment lifecycle.
 *  - Cleaning up the helper when the fragment is destroyed.
 */
public abstract class ToolbarFragment extends Fragment {

    /** Helper responsible for managing ads in this fragment. */
    public AdManager helper;

    /**
     * Returns the toolbar associated with this fragment.
     * Subclasses must implement this to supply a specific implementation
     * of {@link AdToolbar}.
     */
    public abstract AdToolbar getToolbar();

    /**
     * The helper is built once, on the first resume. By then the view exists, which getToolbar may
     * need. Later resumes reuse the same helper.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Lazily create the helper.
        if (helper == null) {
            helper = new AdManager(
                    LifecycleOwnerKt.getLifecycleScope(this), // lifecycle-aware scope for coroutines
                    getToolbar()
            );
        }

        AdManager h = this.helper;
        if (h != null) {
            h.resumeAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause ads when the fragment is no longer in the foreground.
        AdManager h = this.helper;
        if (h != null) {
            h.pauseAds();
        }
    }

    /**
     * Final, so subclasses cannot bypass releasing the helper. The reference is cleared after the
     * reset.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Tear down ad resources and drop the reference.
        AdManager h = this.helper;
        if (h != null) {
            h.resetAds();
        }
        this.helper = null;
    }
}
