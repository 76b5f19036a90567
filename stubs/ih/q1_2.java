// Stand-in for a kotlinx.coroutines / lifecycle internal (renamed in the release build), touched
// only by the uncalled androidx/lifecycle/f_2.kt: a plain type with the touched members.
package ih;

import java.util.concurrent.CancellationException;

public class q1_2 implements j1_2 {
    @Override
    public void h(CancellationException cause) {
    }
}
