// Stand-in for a DataStore / kotlinx.coroutines internal (renamed in the release build), touched
// only by the uncalled app/background/SettingsStore: a plain type with the touched members.
package com.google.android.gms.internal.ads;

// The data store delegate: the store c, built once under lock d.
public class g91 {
    public final String name;
    public final Object corruptionHandler;
    public final Object produceMigrations;
    public final Object scope;
    public volatile Object c;
    public final Object d = new Object();

    public g91(String name, Object corruptionHandler, Object produceMigrations, Object scope) {
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
