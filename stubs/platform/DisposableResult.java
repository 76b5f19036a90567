// Stand-in for a Compose / AndroidX activity internal (renamed in the release build), touched only
// by the uncalled Compose copies in app/compose/focus/: a plain type with the touched members.
package platform;

public class DisposableResult {
    public final int kind;
    public final Object target;

    public DisposableResult(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
