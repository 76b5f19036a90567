// Stand-in for a Kotlin / Guava / Room internal (renamed in the release build), touched only by
// the uncalled app/internal/CheckUtil: a plain type with the touched members.
package app.text.search;

public final class StringUtils {
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
