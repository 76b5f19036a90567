// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package a2;

public class h0_2 {
    public final int kind;
    public final i0_2 produceFile;

    public h0_2(int kind, i0_2 produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }
}
