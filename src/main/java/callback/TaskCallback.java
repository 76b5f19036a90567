package callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for the in-app review flow (MultiTaskHandler.onComplete, kind 4 with the
 * activity). The flow's outcome is not reported to the app (Play does not tell whether a review
 * was left), so completion needs no further work here.
 */
public final class TaskCallback implements OnCompleteListener<Void> {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
