// Stand-in for a Compose runtime internal (renamed in the release build), touched only by the
// uncalled app/ui/animation/ copies and app/text/search/MatchIterator.kt: a plain type with the
// touched members.
package m0;

public final class h_2 {
    /** The changed-flags word as passed on to a restarted group. */
    public static int v(int flags) {
        return flags;
    }
}
