// Stand-in for a Compose persistent-map / runtime internal (renamed in the release build), touched
// only by the uncalled u0/i_2.kt: a plain type with the touched members.
package r0;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public class f_2<E> extends AbstractSet<E> {
    public final int kind;
    public final Object map;

    public f_2(int kind, Object map) {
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
