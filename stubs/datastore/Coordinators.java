// Stand-in for a DataStore internal (renamed in the release build), touched only by the uncalled
// app/internal/RoomDatabaseFactory: a plain type with the touched members.
package datastore;

public final class Coordinators {
    public static final Object defaultCoordinator = new Object();
}
