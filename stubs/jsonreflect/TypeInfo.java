// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package jsonreflect;

public final class TypeInfo {
    private final Class<?> rawType;

    private TypeInfo(Class<?> rawType) {
        this.rawType = rawType;
    }

    public static TypeInfo get(Class<?> type) {
        return new TypeInfo(type);
    }

    public Class<?> getRawType() {
        return rawType;
    }
}
