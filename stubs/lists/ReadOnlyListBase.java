// Stand-in for a Kotlin collections internal (renamed in the release build), touched only by the
// uncalled enums/EnumEntriesList: a plain type with the touched members.
package lists;

import java.util.AbstractList;

public abstract class ReadOnlyListBase extends AbstractList {
    public ReadOnlyListBase(int marker) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
