// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package ph;

public class e_2 {
}
