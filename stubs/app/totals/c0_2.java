// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package app.totals;

import java.util.List;

public class c0_2 {
    public final g0_2 storage;
    public final List initTasks;
    public final ye.c_2 corruptionHandler;
    public final nh.c_2 scope;

    public c0_2(g0_2 storage, List initTasks, ye.c_2 corruptionHandler, nh.c_2 scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
