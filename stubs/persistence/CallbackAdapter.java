// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package persistence;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@SuppressWarnings("rawtypes")
public class CallbackAdapter implements SuccessContinuation {
    public CallbackAdapter(Object first, Object second, Object third, int kind) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
