// Stand-in for a DataStore internal (renamed in the release build), touched only by the uncalled
// app/internal/RoomDatabaseFactory: a plain type with the touched members.
package datastore;

public class FileStorage {
    public final StoreSerializer serializer;
    public final Object coordinator;
    public final functions.LoadCallback produceFile;

    public FileStorage(StoreSerializer serializer, Object coordinator, functions.LoadCallback produceFile) {
        this.serializer = serializer;
        this.coordinator = coordinator;
        this.produceFile = produceFile;
    }
}
