// Stand-in for a Dagger internal (renamed in the release build), touched only by the uncalled
// app/di/DoubleCheck and ScopedProvider: a plain type with the touched members.
package ig;

public interface a_2 extends app.di.ValueProvider {
}
