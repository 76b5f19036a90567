// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package yg;

public class p_2 implements eh.d_2 {
    public final String name;
    public final String signature;

    public p_2(Object receiver, Class owner, String name, String signature, int flags) {
        this.name = name;
        this.signature = signature;
    }
}
