// Stand-in for a renamed Firestore / Material library internal, touched only by the library
// branches of app.ui.dispatch.DeferredUiAction (kinds 1 and 2).
package k3;

public class b_2 {
    public void i(int value) {
    }
}
