// Stand-in for a Kotlin / Guava-style internal (renamed in the release build), touched only by
// the uncalled app/internal/CheckUtil, RoomDatabaseFactory and SharedSessionHolder: a plain type
// with the touched members.
package runtime;

public final class Intrinsics {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
