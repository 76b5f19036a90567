// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package ih;

public final class k0_2 {
    // The default dispatcher.
    public static final ph.e_2 a = new ph.e_2();
}
