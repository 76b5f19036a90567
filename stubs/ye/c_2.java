// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package ye;

import kotlin.jvm.functions.Function1;

public class c_2 {
    public final int kind;
    public final Function1 produceNewData;

    public c_2(int kind, Function1 produceNewData) {
        this.kind = kind;
        this.produceNewData = produceNewData;
    }
}
