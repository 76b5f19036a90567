/*
 * Value pair of a library name and its version, with field-wise equality and hashing.
 */
package libraries;


public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Only version is checked. A null version throws NullPointerException, while libraryName is
     * stored as given.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        // Both fields must match by equals, so instances built separately with the same strings
        // are interchangeable in sets.
        return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
    }

    public final int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by it, then XORed with the version
        // hash. Equal pairs therefore hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        return stringBuilder.append(this.version).append("}").toString();
    }
}
