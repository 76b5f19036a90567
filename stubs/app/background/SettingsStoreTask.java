// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.background;

public class SettingsStoreTask {
    public final Object first;
    public final Object second;
    public final int kind;

    public SettingsStoreTask(Object first, Object continuation, int kind) {
        this(first, null, continuation, kind);
    }

    public SettingsStoreTask(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
