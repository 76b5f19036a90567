// Stand-in for a Firestore internal (renamed in the release build), touched only by the uncalled
// app/internal/FilterMatcher and ServerTimestamps: a plain type with the touched members.
package query;

public class OrderBy {
    public index.FieldPath field;
    public int direction;
}
