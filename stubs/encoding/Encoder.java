// Stand-in for a Firebase encoders descriptor internal (renamed in the release build), touched
// only by the uncalled app/internal/ThrowingRegistrar1-12: a plain type with the touched members.
package encoding;

public interface Encoder {
    void encode(Object value, Object output);
}
