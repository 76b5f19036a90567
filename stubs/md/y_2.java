// Stand-in for a renamed Firestore / Material library internal, touched only by the library
// branches of app.ui.dispatch.DeferredUiAction (kinds 1 and 2).
package md;

public class y_2 {
    public Sink c = new Sink();

    public static class Sink {
        public void e(Object targetData) {
        }
    }
}
