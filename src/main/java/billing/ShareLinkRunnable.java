package billing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import actions.ResultAction;

/**
 * Kind 9 (BackgroundTask 4): the install referrer carried a shared list link; it is opened inside
 * the app as a link tap would be, and onComplete is told whether a screen took it.
 */
public final class ShareLinkRunnable implements Runnable {
    public final Activity activity;
    public final Uri uri;
    public final ResultAction onComplete;
    public final int kind;

    public ShareLinkRunnable(Activity activity, Uri uri, ResultAction onComplete, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(activity.getPackageName());
        try {
            activity.startActivity(intent);
            onComplete.invoke(Boolean.TRUE);
        } catch (ActivityNotFoundException e) {
            Log.w("InstallReferrer", "No screen opens shared list links", e);
            onComplete.invoke(Boolean.FALSE);
        }
    }
}
