// Stand-in for a Compose persistent-map / runtime internal (renamed in the release build), touched
// only by the uncalled u0/i_2.kt: a plain type with the touched members.
package lg;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

public class h_2<E> extends AbstractCollection<E> {
    public final int kind;
    public final Object map;

    public h_2(int kind, Object map) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
