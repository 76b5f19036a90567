// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package markers;

public class NamedMarker {
    public final String symbol;

    public NamedMarker(String symbol, int flags) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
