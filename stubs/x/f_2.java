// Stand-in for a Compose pointer-input internal (renamed in the release build), touched only by
// the uncalled app/flow/ViewSearchCoroutine.kt: a plain type with the touched members.
package x;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerId;

public class f_2 {
    // The tracked pointer and its position.
    public PointerId h;
    public Offset b;
}
