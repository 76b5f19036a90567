// Stand-in for DataStore's Preferences (renamed library class), touched only by
// PendingActionCoroutine's library branch (case 7).
package preferences;

import java.util.Map;

public abstract class Preferences {
    public abstract Map<PreferencesKey, Object> asMap();
}
