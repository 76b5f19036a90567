// Stand-in for a Compose persistent-map / runtime internal (renamed in the release build), touched
// only by the uncalled u0/i_2.kt: a plain type with the touched members.
package u0;

import m0.g1_2;
import m0.j2_2;
import persistent.map.TrieNode;

public class j extends r0.c_2 {
    public j(TrieNode<g1_2, j2_2> node, int size) {
        super(node, size);
    }
}
