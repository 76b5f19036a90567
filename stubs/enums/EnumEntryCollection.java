// Stand-in for a Kotlin collections internal (renamed in the release build), touched only by the
// uncalled enums/EnumEntriesList: a plain type with the touched members.
package enums;

import java.util.List;

public interface EnumEntryCollection extends List {
}
