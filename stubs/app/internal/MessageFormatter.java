// Stand-in for a Kotlin / Guava / Room internal (renamed in the release build), touched only by
// the uncalled app/internal/CheckUtil: a plain type with the touched members.
package app.internal;

public final class MessageFormatter {
    /** The template with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(template, args);
    }
}
