// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class TaskScope implements CoroutineScope {
    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
