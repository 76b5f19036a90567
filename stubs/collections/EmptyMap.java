// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyMap extends AbstractMap<Object, Object> {
    public static final EmptyMap INSTANCE = new EmptyMap();

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
