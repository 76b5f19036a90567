// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package kg;

import java.util.Collections;
import java.util.List;

public final class n_2 {
    public static List h(Object element) {
        return Collections.singletonList(element);
    }
}
