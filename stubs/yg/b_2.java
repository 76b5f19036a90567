// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package yg;

public final class b_2 {
    // The no-receiver marker of a property reference.
    public static final Object a = new Object();
}
