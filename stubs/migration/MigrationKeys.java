// Stand-in for the SharedPreferences-migration constant of DataStore (renamed library class),
// touched only by PendingActionCoroutine's library branch (case 7).
package migration;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MigrationKeys {
    /** Sentinel set meaning "migrate every key". */
    public static final Set<String> MIGRATE_ALL_KEYS = new LinkedHashSet<>();

    private MigrationKeys() {
    }
}
