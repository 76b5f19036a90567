package scanflow;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A scan waiting for the camera permission (CameraScanner.startScanWithPermission): the activity,
 * held weakly, and the three callbacks to run once the user answers.
 */
public final class PendingScan {
    public final WeakReference activityRef;
    public final Function1 onSuccess;
    public final Function0 onCanceled;
    public final Function1 onFailure;

    public PendingScan(WeakReference activityRef, Function1 onSuccess, Function0 onCanceled, Function1 onFailure) {
        this.activityRef = activityRef;
        this.onSuccess = onSuccess;
        this.onCanceled = onCanceled;
        this.onFailure = onFailure;
    }
}
