// Stand-in for a Kotlin text internal (renamed in the release build), touched only by the uncalled
// enums/EnumEntriesList: a plain type with the touched members.
package text;

public final class Messages {
    /** firstLabel + first + secondLabel + second. */
    public static String concat(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
