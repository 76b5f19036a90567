/*
 * Assembles a datastore Store from file storage, a corruption handler, one migration initializer
 * and a scope, and holds a bit helper that works on two packed 32-bit halves.
 */
package app.internal;

import java.util.List;

public abstract class RoomDatabaseFactory {
    public static datastore.Store createDatabase(datastore.StoreSerializer configuration, corruption.ReplaceHandler cacheStrategy, List migrations, coroutines.Scope dispatcher, functions.LoadCallback errorHandler) {
        runtime.Intrinsics.checkParameterNotNull(migrations, "migrations");
        datastore.FileStorage factory = new datastore.FileStorage(configuration, datastore.Coordinators.defaultCoordinator, errorHandler);
        // A null cacheStrategy falls back to IndexedHandler(5).
        datastore.CorruptionHandler handler = cacheStrategy == null ? new handlers.IndexedHandler(5) : cacheStrategy;
        List list = collections.CollectionHelpersKt.listOf(new migration.MigrationInitializer(migrations, null, 11));
        return new datastore.Store(factory, list, handler, dispatcher);
    }

    public static final long normalizeFloatBits(long j) {
        // Each half is read as an int, converted to a float by value, and the raw bits of that
        // float are stored back in the same half.
        int highBits = Float.floatToRawIntBits((int) (j >> 32));
        int lowBits = Float.floatToRawIntBits((int) (j & 4294967295L));
        return (lowBits & 4294967295L) | (((long) highBits) << 32);
    }
}
