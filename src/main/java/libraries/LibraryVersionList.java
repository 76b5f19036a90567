/*
 * Builds the text that names a set of libraries and their versions. The text has a fixed part,
 * computed once from the set passed to the constructor, and a live part read from a registry
 * wrapper each time a description is requested. The registry's delegate must be a HashSet of
 * LibraryVersion entries, and it also serves as the lock for reading.
 */
package libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersionList {
    public final String libraryString;
    public final TypedWrapper registry;

    public LibraryVersionList(Set libraries, TypedWrapper registry) {
        // Joined once here. Later changes to the passed set do not appear in the fixed part.
        this.libraryString = LibraryVersionList.joinLibraries(libraries);
        this.registry = registry;
    }

    /**
     * Writes name/version for each entry, separated by single spaces, with no trailing space. For
     * example, {a/1, b/2} gives "a/1 b/2" and an empty set gives "". Order follows the set's
     * iterator.
     */
    public static String joinLibraries(Set libraries) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = (LibraryVersion) iterator.next();
            stringBuilder.append(next.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(next.version);
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    // Appends the registry's versions, when it holds any, to the fixed library string.
    public final String getFullDescription() {
        String str = this.libraryString;
        TypedWrapper registry = this.registry;
        Set registered;
        // The copy is made while holding the registry set's own monitor. Writers that lock the
        // same set cannot change it halfway through the copy.
        synchronized ((HashSet) registry.delegate) {
            registered = Collections.unmodifiableSet(new LinkedHashSet((HashSet) registry.delegate));
        }
        // With nothing registered the fixed text is returned alone, with no trailing space.
        if (registered.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        Set registeredAgain;
        synchronized ((HashSet) registry.delegate) {
            registeredAgain = registered;
        }
        sb.append(joinLibraries(registeredAgain));
        return sb.toString();
    }
}
