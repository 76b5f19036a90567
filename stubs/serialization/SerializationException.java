// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.text.search.ActionTask touch: a plain type with the touched members.
package serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
