// Stand-in for androidx.viewbinding.ViewBinding (viewbinding runtime, not served): the one member the code calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
