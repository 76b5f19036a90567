// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package com.google.android.gms.common.api.internal;

public class o_2 implements Runnable {
    @Override
    public void run() {
    }
}
