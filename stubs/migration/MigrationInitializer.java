// Stand-in for a DataStore internal (renamed in the release build), touched only by the uncalled
// app/internal/RoomDatabaseFactory: a plain type with the touched members.
package migration;

import java.util.List;

public class MigrationInitializer {
    public final List migrations;

    public MigrationInitializer(List migrations, Object continuation, int flags) {
        this.migrations = migrations;
    }
}
