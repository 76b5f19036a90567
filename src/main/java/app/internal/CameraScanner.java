package app.internal;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public abstract class CameraScanner {
    public static scanflow.PendingScan pendingRequest;

    /**
     * Success goes through the result handler, cancellation to onCanceled and failure to
     * onFailure. Camera permission is not checked here; startScanWithPermission does that first.
     */
    public static void startScan(Activity activity, functions.Callback onSuccess, functions.LoadCallback onCanceled, functions.Callback onFailure) {
        scanconfig.ScannerOptions options = new scanconfig.ScannerOptions();
        scanner.ScannerClient client = new scanner.ScannerClient(activity, options);
        playservices.ApiAvailability.instance.getClass();
        Activity clientActivity = client.activity;
        int apkVersion = playservices.ApiAvailability.getApkVersion(clientActivity);
        int i = 3 & 0;
        Task task;
        // Play services older than this version cannot host the scanner module. The event is
        // logged first, and then the task fails with code 207.
        if (apkVersion < 221500000) {
            client.logEvent(207, SystemClock.elapsedRealtime(), System.currentTimeMillis());
            task = Tasks.forException(new scanerrors.ScannerException("Code scanner module is not supported on current Google Play Services version, please upgrade.", 207));
        } else {
            com.google.android.gms.common.api.a_2 api = com.google.android.gms.common.api.b_2.a;
            com.google.android.gms.common.api.e_2 settings = com.google.android.gms.common.api.e_2.b;
            apiclient.ApiDefinition definition = moduleinstall.ModuleInstallClient.apiDefinition;
            moduleinstall.ModuleInstallClient installClient = new moduleinstall.ModuleInstallClient(clientActivity, definition, api, settings);
            com.google.android.gms.common.api.j[] apis = {scanner.ScannerModule.API};
            preconditions.Checks.checkNotNull(apis[0], "Requested API must not be null.");
            moduleinstall.FeatureRequest request = moduleinstall.FeatureRequest.fromApis(Arrays.asList(apis), false);
            Task availabilityTask;
            // An empty request needs no remote call and resolves at once as available.
            if (request.apis.isEmpty()) {
                availabilityTask = Tasks.forResult(new moduleresponse.AvailabilityResult(0, true));
            } else {
                taskbuilder.CallBuilder builder = taskbuilder.CallBuilder.builder();
                builder.features = new playservices.ApiFeature[]{features.Features.availabilityFeature};
                builder.methodKey = 27301;
                builder.autoResolveMissingFeatures = false;
                builder.call = new moduleinstall.AvailabilityCall(installClient, request, 1);
                availabilityTask = installClient.execute(0, builder.build());
            }
            task = availabilityTask.onSuccessTask(new continuations.TaskContinuation(6, client));
        }
        scanflow.ScanResultHandler resultHandler = new scanflow.ScanResultHandler(onSuccess, onFailure, 0);
        task.addOnSuccessListener(new listeners.TaskListener(12, resultHandler)).addOnCanceledListener(new listeners.TaskListener(13, onCanceled))
                .addOnFailureListener(new listeners.TaskListener(14, onFailure));
    }

    /**
     * The pending request is cleared before use, so each result is handled at most once. An empty
     * grant array, as when the dialog is dismissed, counts as denied. If the activity is gone but
     * permission was granted, no callback runs.
     */
    public static void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        if (requestCode != 9001) {
            return;
        }
        scanflow.PendingScan request = pendingRequest;
        pendingRequest = null;
        boolean granted = grantResults.length != 0 && grantResults[0] == 0;
        if (request != null) {
            functions.Callback onFailure = request.onFailure;
            Activity activity = (Activity) request.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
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

    public static void startScanWithPermission(Activity activity, functions.Callback onSuccess, functions.LoadCallback onCanceled, functions.Callback onFailure) {
        if (!activity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            onFailure.invoke(new IllegalStateException("Camera is not available on this device"));
        } else {
            if (contextcompat.PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                startScan(activity, onSuccess, onCanceled, onFailure);
                return;
            }
            // Only one request is pending at a time. A second call replaces the first, whose
            // callbacks then never run. The weak reference leaves the activity collectable while
            // the dialog is shown.
            pendingRequest = new scanflow.PendingScan(new WeakReference(activity), onSuccess, onCanceled, onFailure);
            activitycompat.PermissionRequester.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 9001);
        }
    }
}
