package scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import scanflow.PendingScan;

/**
 * Photo scan capture (ActionTask 7): the request waiting for a photo, and the capture itself.
 * The camera is a device this build does not drive: start stands in for it by writing a small
 * picture into the cache folder and handing that file to the request's onSuccess, as a finished
 * capture would; a write failure goes to onFailure.
 */
public abstract class ScanLauncher {
    /** The capture request; start takes it, so each request is answered once. */
    public static PendingScan pendingRequest;

    public static void start(Activity activity) {
        PendingScan request = pendingRequest;
        pendingRequest = null;
        if (request == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_scan.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("ScanLauncher", "Photo capture failed", e);
            request.onFailure.invoke(e);
            return;
        }
        request.onSuccess.invoke(file);
    }
}
