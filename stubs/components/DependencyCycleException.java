// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/internal/DependencyGraphChecker: a plain type with the touched members.
package components;

public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}
