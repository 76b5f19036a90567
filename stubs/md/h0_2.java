// Stand-in for a renamed Firestore / Material library internal, touched only by the library
// branches of app.ui.dispatch.DeferredUiAction (kinds 1 and 2).
package md;

public class h0_2 {
    public Object a;

    public h0_2 b(Object snapshotVersion) {
        return this;
    }
}
