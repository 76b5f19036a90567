// Stand-in for a DataStore internal (renamed in the release build), touched only by the uncalled
// app/internal/RoomDatabaseFactory: a plain type with the touched members.
package handlers;

public class IndexedHandler implements datastore.CorruptionHandler {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }
}
