// Stand-in for a Kotlin intrinsics / collections internal (renamed in the release build), touched
// only by the uncalled androidx/room/c_2: a plain type with the touched members.
package kg;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class b_2 implements Iterator<Object> {
    private final Object[] array;
    private int index;

    public b_2(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
