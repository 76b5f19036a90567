// Stand-in for a Firestore internal (renamed in the release build), touched only by the uncalled
// app/internal/FilterMatcher and ServerTimestamps: a plain type with the touched members.
package query;

public enum Operator {
    ARRAY_CONTAINS,
    ARRAY_CONTAINS_ANY
}
