// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package interactions;

import java.util.ArrayList;
import java.util.List;

public class InteractionHolder {
    public final List<Object> interactions = new ArrayList<>();
}
