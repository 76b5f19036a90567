// Stand-in for a Dagger internal (renamed in the release build), touched only by the uncalled
// app/di/DoubleCheck and ScopedProvider: a plain type with the touched members.
package app.di;

public interface ValueProvider {
    Object get();
}
