// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package runtime;

public class MutableValue {
    public Object value;

    public void update(Object value) {
        this.value = value;
    }
}
