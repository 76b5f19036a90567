/*
 * Read-only list view over an array of enum constants, where each constant's ordinal is its
 * position. Membership and index lookups therefore take constant time. Any argument that is not an
 * Enum, or whose ordinal points at a different object, counts as absent. The array is held as
 * given.
 */
package enums;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import lists.ReadOnlyListBase;
import text.Messages;

public final class EnumEntriesList extends ReadOnlyListBase implements EnumEntryCollection, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        boolean found = false;
        if (!(obj instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum) obj).ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // The lookup relies on entries[k].ordinal() == k. The identity check then rejects a
        // constant of another enum type that shares the ordinal: for example, a foreign constant
        // with ordinal 1 finds entries[1], which is a different object, so the result is false.
        Object entry = (ordinal < 0 || ordinal >= enumArr.length) ? null : enumArr[ordinal];
        if (entry == obj) {
            found = true;
        }
        return found;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Indexes are checked against the array length, so negatives fail as well.
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // The exception message is built from the index and the size.
        throw new IndexOutOfBoundsException(Messages.concat(i, length, "index: ", ", size: "));
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum) obj).ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        Object entry = (ordinal < 0 || ordinal >= enumArr.length) ? null : enumArr[ordinal];
        if (entry == obj) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Each constant occurs at most once, so the last index equals the first, and the same ordinal
     * check is reused.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum) obj).ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        Object entry = (ordinal < 0 || ordinal >= enumArr.length) ? null : enumArr[ordinal];
        if (entry == obj) {
            return ordinal;
        }
        return -1;
    }
}
