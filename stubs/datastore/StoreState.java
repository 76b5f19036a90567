// Stand-in for the DataStore internal state of a store (renamed library class), touched only by
// PendingActionCoroutine's library branch (case 5).
package datastore;

public class StoreState {
    public int version;
}
