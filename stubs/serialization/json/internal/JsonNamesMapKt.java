// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.text.search.ActionTask touch: a plain type with the touched members.
package serialization.json.internal;

public final class JsonNamesMapKt {
    public static Object namingStrategy(serialization.descriptors.SerialDescriptor descriptor, serialization.json.Json json) {
        return null;
    }
}
