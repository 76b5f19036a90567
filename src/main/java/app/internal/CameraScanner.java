/*
 * Starts a barcode scan through the ML Kit code scanner client and reports the raw value, a cancel
 * or an error through Kotlin function callbacks. startScanWithPermission scans at once when the
 * camera permission is held. Otherwise it stores the callbacks in the static pendingRequest and
 * requests the permission with request code 9001. The result must then be forwarded to
 * onRequestPermissionsResult, which consumes pendingRequest and either starts the scan or reports
 * a failure. Only one pending request is held, so a second request made before the result arrives
 * replaces the first.
 */
package app.internal;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public abstract class CameraScanner {
    public static scanflow.PendingScan pendingRequest;

    public static void startScan(Activity activity, Function1 onSuccess, Function0 onCanceled, Function1 onFailure) {
        // The public client checks the Play services version and installs the scanner module.
        Task<Barcode> task = GmsBarcodeScanning.getClient(activity).startScan();
        task.addOnSuccessListener(barcode -> onSuccess.invoke(barcode.getRawValue())).addOnCanceledListener(onCanceled::invoke)
                .addOnFailureListener(onFailure::invoke);
    }

    public static void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        // Other request codes belong to other permission requests and leave pendingRequest
        // untouched.
        if (requestCode != 9001) {
            return;
        }
        scanflow.PendingScan request = pendingRequest;
        // pendingRequest is cleared before any callback runs, so each stored request is answered
        // at most once.
        pendingRequest = null;
        // An empty result array counts as denied, and 0 is the platform's granted value.
        boolean granted = grantResults.length != 0 && grantResults[0] == 0;
        if (request != null) {
            Function1 onFailure = request.onFailure;
            Activity activity = (Activity) request.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                // If the permission was granted but the Activity is gone, no callback is invoked
                // at all.
                if (!granted) {
                    onFailure.invoke(new IllegalStateException("Camera permission denied and Activity is gone or closing"));
                }
                return;
            }
            if (granted) {
                startScan(activity, request.onSuccess, request.onCanceled, onFailure);
            } else {
                onFailure.invoke(new SecurityException("Camera permission denied"));
            }
        }
    }

    public static void startScanWithPermission(Activity activity, Function1 onSuccess, Function0 onCanceled, Function1 onFailure) {
        if (!activity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            onFailure.invoke(new IllegalStateException("Camera is not available on this device"));
        } else {
            if (PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                startScan(activity, onSuccess, onCanceled, onFailure);
                return;
            }
            pendingRequest = new scanflow.PendingScan(new WeakReference(activity), onSuccess, onCanceled, onFailure);
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 9001);
        }
    }
}
