// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.totals;

public final class f0_2 {
    // The single-process coordinator option.
    public static final f0_2 b = new f0_2();
}
