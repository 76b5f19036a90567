// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.totals;

public class g0_2 {
    public static final Object d = new Object();

    public final Object serializer;
    public final f0_2 option;
    public final a2.h0_2 produceFile;

    public g0_2(Object serializer, f0_2 option, a2.h0_2 produceFile) {
        this.serializer = serializer;
        this.option = option;
        this.produceFile = produceFile;
    }
}
