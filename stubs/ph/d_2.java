// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package ph;

public class d_2 extends e_2 {
    // The IO dispatcher.
    public static final d_2 c = new d_2();
}
