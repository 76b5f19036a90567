// Stand-in for a DataStore internal (renamed in the release build), touched only by the uncalled
// app/internal/RoomDatabaseFactory: a plain type with the touched members.
package datastore;

import java.util.List;

public class Store {
    public final FileStorage storage;
    public final List initTasks;
    public final CorruptionHandler corruptionHandler;
    public final coroutines.Scope scope;

    public Store(FileStorage storage, List initTasks, CorruptionHandler corruptionHandler, coroutines.Scope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
