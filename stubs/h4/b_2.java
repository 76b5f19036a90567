// Stand-in for an R8-renamed library internal touched only by library branches of
// app.input.InputCallbacks and app.background.BackgroundTask (rule 4): only the members they use.
// Library role: a mutable preferences store.
package h4;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Map<Object, Object> a() {
        return values;
    }

    public void c(e_2 key) {
        values.remove(key);
    }

    public void d(e_2 key, Object value) {
        values.put(key, value);
    }
}
