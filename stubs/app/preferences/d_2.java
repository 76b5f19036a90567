// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.preferences;

public class d_2 {
    public final Object delegate;

    public d_2(Object delegate) {
        this.delegate = delegate;
    }
}
