/*
 * One coroutine class carries six separate activity tasks, and the variant number passed at
 * construction picks the task. Variant 0 attaches the lists observer to the view model's list
 * LiveData. Variants 1 and 2 set the toolbar's expand-all icon to the expand or collapse drawable.
 * Variants 3 and 4 load the medium and light condensed fonts, and any other value empties the
 * cache directory. create copies the variant into a fresh instance, invoke runs that instance at
 * once, and invokeSuspend branches on the variant. None of the branches suspend: each one finishes
 * in a single pass.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.databinding.ActivityMainBinding;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import java.util.Iterator;

public final class MainUiLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    // Selects which of the activity's tasks this coroutine runs.
    public final int variant;

    public MainUiLoader(MainActivity mainActivity, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant outside 0 to 4 is turned into 5, which invokeSuspend handles in its default
        // cache-clearing branch.
        switch (variant) {
            case 0:
                return new MainUiLoader(activity, continuation, 0);
            case 1:
                return new MainUiLoader(activity, continuation, 1);
            case 2:
                return new MainUiLoader(activity, continuation, 2);
            case 3:
                return new MainUiLoader(activity, continuation, 3);
            case 4:
                return new MainUiLoader(activity, continuation, 4);
            default:
                return new MainUiLoader(activity, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variants 3 and 4 hand invokeSuspend's result (a Typeface) back to the caller; every
        // other case discards it and returns Unit.
        switch (variant) {
            case 0:
                Continuation continuation = (Continuation) obj2;
                ((MainUiLoader) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Continuation continuation2 = (Continuation) obj2;
                ((MainUiLoader) create((CoroutineScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Continuation continuation3 = (Continuation) obj2;
                ((MainUiLoader) create((CoroutineScope) obj, continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((MainUiLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MainUiLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation4 = (Continuation) obj2;
                ((MainUiLoader) create((CoroutineScope) obj, continuation4)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity mainActivity = activity;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result, before any activity
                // state is touched.
                ResultKt.throwOnFailure(obj);
                ItemViewModel itemViewModel = mainActivity.itemViewModel;
                // Both the view model and the observer must already be set on the activity;
                // otherwise checkNotNull throws NullPointerException.
                Intrinsics.checkNotNull(itemViewModel);
                LiveData list = itemViewModel.getList();
                ItemsObserver listsObserver = mainActivity.listsObserver;
                Intrinsics.checkNotNull(listsObserver);
                // With the activity as LifecycleOwner, updates stop when it is destroyed, and
                // LiveData requires observe to be called on the main thread.
                list.observe(mainActivity, listsObserver);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the expand drawable; variant 2 sets the collapse drawable on the same
                // button, and the choice between the two is made by whoever constructs the
                // coroutine.
                activityMainBinding.topToolbar.getExpandAllButton().setIcon(mainActivity.getDrawable(
                        R.drawable.ic_folder_all_expand));
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ActivityMainBinding activityMainBinding2 = mainActivity.binding;
                if (activityMainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding2.topToolbar.getExpandAllButton().setIcon(mainActivity.getDrawable(
                        R.drawable.ic_folder_all_collapse));
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // getFont loads the font synchronously; a null result becomes an exception rather
                // than a null return to the caller.
                Typeface mediumTypeface = ResourcesCompat.getFont(mainActivity,
                        R.font.noto_sans_condensed_medium);
                Intrinsics.checkNotNull(mediumTypeface);
                return mediumTypeface;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same pattern as the medium font: the light typeface is loaded synchronously and
                // checked for null before it is returned.
                Typeface lightTypeface = ResourcesCompat.getFont(mainActivity, R.font.noto_sans_condensed_light);
                Intrinsics.checkNotNull(lightTypeface);
                return lightTypeface;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    File cacheDir = mainActivity.getCacheDir();
                    // getCacheDir is checked for null and for being a directory before anything is
                    // listed.
                    if (cacheDir != null && cacheDir.isDirectory()) {
                        File[] files = cacheDir.listFiles();
                        // listFiles returns null on an I/O error, in which case nothing is
                        // deleted.
                        if (files != null) {
                            for (File file : files) {
                                Intrinsics.checkNotNull(file);
                                // Bottom-up order visits a directory's children before the
                                // directory itself, so each directory is already empty when delete
                                // is called on it. The cache directory itself is not walked, so it
                                // remains while its entries are removed.
                                FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                                Iterator<File> sequenceIterator = kotlin.io.FilesKt.walk(file, direction).iterator();
                                // Deletes every entry bottom-up; the combined result is not used.
                                boolean deleted = true;
                                while (sequenceIterator.hasNext()) {
                                    File child = sequenceIterator.next();
                                    // An entry that is already gone counts as deleted; a failed
                                    // delete does not stop the walk.
                                    deleted = (child.delete() || !child.exists()) && deleted;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any Exception thrown while listing or deleting is printed and swallowed, so
                    // a failed cleanup still ends in Unit.
                    e.printStackTrace();
                }
                return unit;
        }
    }
}
