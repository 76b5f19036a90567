// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package disposables;

public class ActionCallback {
    public final Object holder;
    public final int kind;
    public final Object entry;

    public ActionCallback(Object holder, int kind, Object entry) {
        this.holder = holder;
        this.kind = kind;
        this.entry = entry;
    }
}
