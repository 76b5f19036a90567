// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package functions;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppCheckContinuation implements SuccessContinuation<Object, Object> {
    public AppCheckContinuation(CallContextSource source) {
    }

    @Override
    public Task<Object> then(Object token) {
        return Tasks.forResult(null);
    }
}
