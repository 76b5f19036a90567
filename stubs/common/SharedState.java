// Stand-in for a renamed library class that only app.support.SharedHelpers touches (it keeps one
// shared instance): a plain type with no members.
package common;

public class SharedState {
}
