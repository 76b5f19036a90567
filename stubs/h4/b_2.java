// Plain stand-in for the Jetpack DataStore mutable preferences that the DataStore branch (state 0)
// of app.background.BackgroundTask writes into (library internal, R8-renamed): d(key, value) sets
// the value of key.
package h4;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, Object> values = new HashMap<>();

    public void d(e_2 key, Object value) {
        values.put(key.name, value);
    }
}
