// Stand-in for a renamed Firestore / Material library internal, touched only by the library
// branches of app.ui.dispatch.DeferredUiAction (kinds 1 and 2).
package ea;

import java.util.Collections;
import java.util.Iterator;

public class t_2 implements Iterator<Object> {
    public Object b = Collections.emptyIterator();

    @Override
    public boolean hasNext() {
        return ((Iterator<?>) b).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator<?>) b).next();
    }
}
