// Stand-in for a Firebase sessions / AndroidX futures internal (renamed in the release build),
// touched only by the uncalled app/internal/SharedSessionHolder: a plain type with the touched
// members.
package appcore;

import java.util.HashMap;
import java.util.Map;

public final class AppContainer {
    private static final AppContainer instance = new AppContainer();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static AppContainer getInstance() {
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
