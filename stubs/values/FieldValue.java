// Stand-in for a Firestore internal (renamed in the release build), touched only by the uncalled
// app/internal/FilterMatcher and ServerTimestamps: a plain type with the touched members.
package values;

public interface FieldValue {
    MapValue getMapValue();

    String getStringValue();

    com.google.protobuf.y1_2 getTimestampValue();
}
