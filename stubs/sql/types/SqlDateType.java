// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package sql.types;

public class SqlDateType {
    public final int kind;
    public final Class<?> dateClass;

    public SqlDateType(int kind, Class<?> dateClass) {
        this.kind = kind;
        this.dateClass = dateClass;
    }
}
