// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/internal/DependencyGraphChecker: a plain type with the touched members.
package components;

import java.util.Objects;

public final class ProvidedKey {
    public final Qualified anInterface;
    public final boolean set;

    public ProvidedKey(Qualified anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProvidedKey && ((ProvidedKey) other).anInterface.equals(anInterface)
                && ((ProvidedKey) other).set == set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(anInterface, set);
    }
}
