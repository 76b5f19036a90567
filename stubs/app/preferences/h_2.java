// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.preferences;

public final class h_2 {
    // The preferences serializer.
    public static final h_2 a = new h_2();
}
