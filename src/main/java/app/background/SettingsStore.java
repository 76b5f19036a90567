package app.background;

import a2.h0_2;
import a2.i0_2;

import android.content.Context;

import com.google.android.gms.internal.ads.g91;

import app.totals.c0_2;
import app.totals.f0_2;
import app.totals.g0_2;

import app.preferences.d_2;
import app.preferences.h_2;

import ih.b0_2;
import ih.k0_2;
import ih.s1_2;

import java.util.List;

import kg.n_2;

import kotlin.coroutines.EmptyCoroutineContext;

import app.internal.jb_2;

import yg.p_2;

/**
 * Holds one data store per instance, built from the name given to the constructor.
 */
public final class SettingsStore {
    /**
     * Metadata for the delegated dataStore property, in the order the delegate expects.
     */
    public static final eh.d_2[] properties;

    static {
        // Delegated property metadata for the data store
        p_2 dataStoreProperty = new p_2(yg.b_2.a, SettingsStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        eh.d_2[] delegatedProperties = new eh.d_2[]{dataStoreProperty};
        properties = delegatedProperties;
    }

    public final d_2 dataStore;
    public final String storeName;
    public final ThreadLocal threadLocal;

    public SettingsStore(Context context, String str) {
        this.storeName = str;
        this.threadLocal = new ThreadLocal();
        SettingsStoreFunction handlerFunction = new SettingsStoreFunction(this, 0);
        ye.c_2 corruptionHandler = new ye.c_2(6, handlerFunction);
        SettingsStoreFunction migrationsFunction = new SettingsStoreFunction(this, 1);
        ph.e_2 dispatcher = k0_2.a;
        ph.d_2 ioDispatcher = ph.d_2.c;
        s1_2 job = b0_2.c();
        nh.c_2 scope = b0_2.b(jb_2.c(ioDispatcher, job));
        g91 delegate = new g91(str, corruptionHandler, migrationsFunction, scope);
        // Double-checked creation. The store is built at most once per delegate, under delegate.d,
        // and every later read reuses it.
        d_2 currentStore = (d_2) delegate.c;
        // Create the data store once, guarded by the delegate's lock
        if (currentStore == null) {
            synchronized (delegate.d) {
                if (((d_2) delegate.c) == null) {
                    // The application context is used, so the store does not keep the context
                    // passed in.
                    Context applicationContext = context.getApplicationContext();
                    // Migrations are computed once, inside the lock, and only when the store is
                    // created.
                    List list = (List) migrationsFunction.invoke(applicationContext);
                    i0_2 fileProducer = new i0_2(applicationContext, 9, delegate);
                    Object storageDefaults = g0_2.d;
                    h_2 serializer = h_2.a;
                    h0_2 coordinatorProducer = new h0_2(8, fileProducer);
                    f0_2 storageOption = f0_2.b;
                    g0_2 storage = new g0_2(serializer, storageOption, coordinatorProducer);
                    List initTasks = n_2.h(new SettingsStoreTask(list, null, 11));
                    c0_2 storeImpl = new c0_2(storage, initTasks, corruptionHandler, scope);
                    d_2 innerStore = new d_2(storeImpl);
                    // The store is wrapped twice in d_2. Callers receive the outer wrapper.
                    delegate.c = new d_2(innerStore);
                }
                currentStore = (d_2) delegate.c;
            }
        }
        this.dataStore = currentStore;
    }

    public final void observe(xg.c_2 callback) {
        // Hands this store and the callback to a SettingsStoreTask, run with an empty context.
        b0_2.y(EmptyCoroutineContext.INSTANCE, new SettingsStoreTask(this, callback, null, 0));
    }
}
