// Stand-in for a renamed Firestore / Material library internal, touched only by the library
// branches of app.ui.dispatch.DeferredUiAction (kinds 1 and 2).
package md;

import java.util.HashMap;

public class f_2 {
    public Persistence a = new Persistence();
    public HashMap<Integer, Object> j_2 = new HashMap<>();
    public Index h = new Index();
    public HashMap<Object, Object> k = new HashMap<>();

    public static class Persistence {
        public Delegate f() {
            return new Delegate();
        }
    }

    public static class Delegate {
        public Object b = new y_2();

        public void b(Object key) {
        }

        public Object a() {
            return null;
        }
    }

    public static class Index {
        public Iterable<Object> J(int targetId) {
            return () -> new ea.t_2();
        }
    }
}
