// Stand-in for a Firebase sessions / AndroidX futures internal (renamed in the release build),
// touched only by the uncalled app/internal/SharedSessionHolder: a plain type with the touched
// members.
package sessions;

public interface SessionsComponent {
}
