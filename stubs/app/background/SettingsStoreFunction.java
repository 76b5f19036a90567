// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.background;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public class SettingsStoreFunction implements Function1 {
    public final Object store;
    public final int kind;

    public SettingsStoreFunction(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    /** No migrations. */
    @Override
    public Object invoke(Object context) {
        return Collections.emptyList();
    }
}
