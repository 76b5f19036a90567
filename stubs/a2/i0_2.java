// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package a2;

import android.content.Context;

public class i0_2 {
    public final Context context;
    public final int kind;
    public final Object delegate;

    public i0_2(Context context, int kind, Object delegate) {
        this.context = context;
        this.kind = kind;
        this.delegate = delegate;
    }
}
