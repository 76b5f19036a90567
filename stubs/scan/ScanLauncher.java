// Stand-in for the photo scan's camera, a device: the capture hands over a picture of the text in
// ScanLauncher.paper (see below) instead of a photo.
package scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import scanflow.PendingScan;

/**
 * Photo scan capture (ActionTask 7): the request waiting for a photo, and the capture itself.
 * The camera is a device this build does not drive: start stands in for it by writing a picture of
 * {@link #paper} into the cache folder and handing that file to the request's onSuccess, as a
 * finished capture would; a write failure goes to onFailure.
 */
public abstract class ScanLauncher {
    /** The capture request; start takes it, so each request is answered once. */
    public static PendingScan pendingRequest;

    /**
     * What the stand-in camera sees (a run or test puts it there): the text on the paper in front
     * of it. The picture shows its UTF-8 bytes on white as 8x8 blocks from the top left, rows of
     * 32, two per byte (high and low half), each half as grey level half*15; the Functions
     * stand-in reads them back.
     */
    public static String paper = "";

    /** The user's answer to the camera permission request (9101): a grant starts the capture. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        PendingScan request = pendingRequest;
        if (requestCode != 9101 || request == null) {
            return;
        }
        if (grantResults.length != 0 && grantResults[0] == 0) {
            start(activity);
        } else {
            pendingRequest = null;
            request.onFailure.invoke(new SecurityException("Camera permission denied"));
        }
    }

    public static void start(Activity activity) {
        PendingScan request = pendingRequest;
        pendingRequest = null;
        if (request == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_scan.jpg");
        byte[] text = paper.getBytes(StandardCharsets.UTF_8);
        Bitmap bitmap = Bitmap.createBitmap(256, Math.max(64, (text.length / 16 + 1) * 8), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < text.length * 2; i++) {
            int level = (i % 2 == 0 ? text[i / 2] >> 4 & 15 : text[i / 2] & 15) * 15;
            paint.setColor(Color.rgb(level, level, level));
            canvas.drawRect(i % 32 * 8, i / 32 * 8, i % 32 * 8 + 8, i / 32 * 8 + 8, paint);
        }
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
