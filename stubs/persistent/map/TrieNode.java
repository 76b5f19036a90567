// Stand-in for a Compose persistent-map / runtime internal (renamed in the release build), touched
// only by the uncalled u0/i_2.kt: a plain type with the touched members.
package persistent.map;

public class TrieNode<K, V> {
    public static final TrieNode<m0.g1_2, m0.j2_2> e = new TrieNode<>();

    public boolean d(int hash, int shift, Object key) {
        return false;
    }

    public Object g(int hash, int shift, Object key) {
        return null;
    }

    public TrieNode<K, V> l(int hash, Object key, Object value, int shift, Object mutator) {
        return this;
    }

    public TrieNode<K, V> m(TrieNode<K, V> other, int shift, t0.a_2 counter, Object mutator) {
        return this;
    }

    public TrieNode<K, V> n(int hash, Object key, int shift, Object mutator) {
        return this;
    }

    public TrieNode<K, V> o(int hash, Object key, Object value, int shift, Object mutator) {
        return this;
    }
}
