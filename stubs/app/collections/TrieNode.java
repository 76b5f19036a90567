// Stand-in for a Compose persistent-map internal (renamed in the release build), touched only by
// the uncalled app/collections/TrieNodeBaseIterator.kt: a plain type with the touched members.
package app.collections;

public class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(0, new Object[0]);

    public final int bitmap;
    public final Object[] buffer;

    public TrieNode(int bitmap, Object[] buffer) {
        this.bitmap = bitmap;
        this.buffer = buffer;
    }
}
