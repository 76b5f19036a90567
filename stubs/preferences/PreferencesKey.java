// Stand-in for DataStore's Preferences.Key (renamed library class), touched only by
// PendingActionCoroutine's library branch (case 7).
package preferences;

public class PreferencesKey {
    public final String name;

    public PreferencesKey(String name) {
        this.name = name;
    }
}
