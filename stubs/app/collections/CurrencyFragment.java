// Stand-in for a Compose persistent-map internal (renamed in the release build), touched only by
// the uncalled app/collections/TrieNodeBaseIterator.kt: a plain type with the touched members.
package app.collections;

// One level's cursor over a node's buffer: entries from index up to limit.
public class CurrencyFragment {
    public Object[] buffer = new Object[0];
    public int limit;
    public int index;

    public void reset(Object[] buffer, int limit, int index) {
        this.buffer = buffer;
        this.limit = limit;
        this.index = index;
    }

    public Object next() {
        Object key = buffer[index];
        index += 2;
        return key;
    }
}
