// Stand-in for the DataStore internal "data read" state (renamed library class), touched only by
// PendingActionCoroutine's library branch (case 5).
package datastore;

public class DataState extends StoreState {
}
