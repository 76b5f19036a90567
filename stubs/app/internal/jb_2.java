// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.internal;

public final class jb_2 {
    /** The dispatcher combined with the job. */
    public static Object c(ph.d_2 dispatcher, ih.s1_2 job) {
        return new Object[] {dispatcher, job};
    }
}
